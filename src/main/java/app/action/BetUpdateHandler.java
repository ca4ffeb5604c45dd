/*
 * Sets the client's own rank and stack from a rank update. The client's tournament entry is found
 * by its player id, and a general tournament change always fires afterwards.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.protocol.messages.RankUpdateIndication;

/**
 * The client's own rank and stack in the tournament.
 */
public class BetUpdateHandler extends TournamentHandlerBase
{
	private RankUpdateIndication message;

	public BetUpdateHandler(RankUpdateIndication message, GameModel model)
	{
		super(model);
		this.message = message;
	}

	@Override
	void execute()
	{
		Tournament2 tourney = getTournamentTable(message);
		Tournament self = tourney.getSeatAt(getGameContext().getClientUserInfo().getPlayerId());
		// The client may have no entry in this tournament; then nothing is set, but the general
		// change still fires.
		if (self != null)
		{
			self.setRank(message.getRank().intValue());
			// The raw long stack is turned into the tournament's currency by its builder.
			self.setCurrency(tourney.getTournamentBuilder().create(message.getStack().longValue()));
		}
		tourney.fireGeneralChange();
	}
}
