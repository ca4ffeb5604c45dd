package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.events5.TournamentEventType;
import app.protocol.messages.RebuyEnd;

/**
 * Interprets a game protocol message which indicates the end of rebuy availability
 *
 */
public class RebuyEndedAction extends TournamentHandlerBase
{
	private RebuyEnd request;
	
	/**
	 * @param message Denotes the end of the rebuy period.
	 * @param state Represents the game state.
	 */
	public RebuyEndedAction(RebuyEnd message, GameModel state)
	{
		super(state);
		this.request = message;
	}
	
	/**
	 * Handles the rebuy state.
	 */
	@Override
	public void execute()
    {
		Tournament2 state = this.getTournamentTable(this.request);
		// The period is marked ended before the event fires, so listeners already see the closed
		// period.
		state.getRebuyPolicy().setPeriodEnded(true);
		state.fireEvent(TournamentEventType.REBUY_PERIOD_ENDED);
    }
}
