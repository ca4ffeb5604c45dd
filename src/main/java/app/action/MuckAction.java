package app.action;

import app.activity.ActivityType;
import app.client2.Deadline;
import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.records.SeatIndex;
import lingo.MessageProvider;
import messages.MuckDecisionBroadcast;

/**
 * Interprets a game protocol message and reacts to the incoming data.
 *
 */
public class MuckAction extends GameAction
{
	private MuckDecisionBroadcast request;
	
	/**
	 * @param data Contains the information describing the mucked hand
	 * @param match Encapsulates the game state
	 * @param lobby Provides text messages
	 */
	public MuckAction(MuckDecisionBroadcast data, GameModel match, MessageProvider lobby)
	{
		super(match,lobby);
		this.request = data;
	}
	
	/**
	 * <p>Interprets a game protocol message representing a muck hand activity and reacts to 
	 * the incoming data.
	 * </p>
	 */
	@Override
	public void execute()
    {
		Table state = this.getGameContext().getTableState(this.request.getSessionId());
		// The participant index is narrowed to a byte before lookup.
		SeatIndex pindex = SeatIndex.ofIndex(this.request.getParticipantIndex().byteValue());

		// mark the muck activity, clear the decision time and notify the change listeners
		Player player = state.getSeat(pindex).getPlayer();
		player.setActivity(ActivityType.MUCK_CARDS_ACTIVITY);
		// NEVER stops the decision countdown for this player.
		player.setActivityDecisionTime(Deadline.NEVER);
		player.reset();
		// The change listeners are notified after the player is reset but before the hand is cleared.
		state.getChangeListeners().onPlayerMucked(player);

		// clear the transient deck state if the mucking seat is the deck's seat
		if(state.getDeckState().getSeatIndex().equals(pindex))
			state.getDeckState().clearTransientState();
		
		// clear the player cards
		player.clearHand();
    }
}
