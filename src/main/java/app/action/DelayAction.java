package app.action;

import app.client2.Deadline;
import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.records.SeatIndex;
import messages.AnteBroadcast;
import time.Clock;

import java.util.List;

/**
 * Interprets a game protocol message and reacts to the incoming data.
 *
 */
public class DelayAction extends GameAction
{
	private AnteBroadcast request;
	private final Clock clock;
	
	/**
	 * @param info Configures the decision time of the occupied seats
	 * @param state Exposes the game state in local terms to the framework
	 * @param clock Supplies the current time for the deadlines
	 */
	public DelayAction(AnteBroadcast info, GameModel state, Clock clock)
	{
		super(state);
		this.request = info;
		this.clock = clock;
	}
	
	/**
	 * <p>Sets the decision time of every occupied seat
	 * </p>
	 */
	@Override
	public void execute()
    {
		Table state = this.getGameContext().getTableState(this.request.getSessionId());
		int millis = this.request.getDecisionTime();
		List<SeatIndex> seats = state.getOccupiedIndices();
    	// Each occupied seat gets its own deadline built from the same duration; unoccupied seats
    	// keep theirs.
    	for (SeatIndex index: seats)
    	{
    		Player dude = state.getSeat(index).getPlayer();
    		dude.setActivityDecisionTime(new Deadline(millis, this.clock));
    	}
    }
}
