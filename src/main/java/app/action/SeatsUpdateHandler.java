package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.convert2.ModelConverter;
import app.protocol.messages.EntrantsStateIndication;

/**
 * The full entrant list of a tournament: every entrant is made known and the seat numbers are
 * reassigned.
 */
public class SeatsUpdateHandler extends TournamentHandlerBase
{
	private EntrantsStateIndication message;

	public SeatsUpdateHandler(EntrantsStateIndication message, GameModel model)
	{
		super(model);
		this.message = message;
	}

	@Override
	void execute()
	{
		Tournament2 tourney = getTournamentTable(message);
		tourney.updateSeats(new ModelConverter(getGameContext()).convertBreakList(message.getEntrants()));
		tourney.assignSeatNumbers();
		tourney.fireGeneralChange();
	}
}
