package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.convert2.ModelConverter;
import app.protocol.messages.EntrantsAdded;

/**
 * New entrants in a tournament: they are added to its players and the seat numbers reassigned.
 */
public class ChipsUpdateHandler extends TournamentHandlerBase
{
	private EntrantsAdded message;

	public ChipsUpdateHandler(EntrantsAdded message, GameModel model)
	{
		super(model);
		this.message = message;
	}

	@Override
	void execute()
	{
		Tournament2 tourney = getTournamentTable(message);
		tourney.updateSeats(new ModelConverter(getGameContext()).convertBreakList(message.getNewEntrants()));
		tourney.assignSeatNumbers();
		tourney.fireGeneralChange();
	}
}
