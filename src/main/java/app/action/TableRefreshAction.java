/*
 * Records the client's finish in a tournament. The prize is converted with the tournament's
 * settings policy, the tournament is marked finishing, and PLAYER_FINISHED carries the rank and
 * prize.
 */
package app.action;

import app.client2.BuyInOptions;
import app.client2.GameModel;
import app.client2.Tournament2;
import app.convert2.ModelConverter;
import app.events5.TournamentEventType;
import app.protocol.messages.PlayerFinishedIndication;

/**
 * The client finished the tournament, with a rank and possibly a prize.
 */
public class TableRefreshAction extends TournamentHandlerBase
{
	private PlayerFinishedIndication request;

	public TableRefreshAction(PlayerFinishedIndication request, GameModel gameContext)
	{
		super(gameContext);
		this.request = request;
	}

	@Override
	void execute()
	{
		Tournament2 tournament = getTournamentTable(request);
		// The prize is converted before any state change, so PLAYER_FINISHED listeners receive a
		// ready BuyInOptions.
		BuyInOptions prize = new ModelConverter(getGameContext()).convertLine(request.prize, tournament.getSettingsPolicy());
		tournament.setFinishing(true);
		tournament.fireEvent(TournamentEventType.PLAYER_FINISHED, request.rank, prize);
		tournament.fireGeneralChange();
	}
}
