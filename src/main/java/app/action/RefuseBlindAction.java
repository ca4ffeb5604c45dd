package app.action;

import app.activity.ActivityType;
import app.client2.Deadline;
import app.client2.GameModel;
import app.client2.NullPlayer;
import app.client2.Player;
import app.client2.Table;
import app.records.SeatIndex;
import messages.BlindsDeniedBroadcast;

/**
 * Interprets a game protocol message and reacts to the incoming data.
 */
public class RefuseBlindAction extends GameAction
{
	private BlindsDeniedBroadcast request;
	
	/**
	 * @param message Interprets an event representing a blind refusal.
	 * @param match Encapsulates the game state
	 */
	public RefuseBlindAction(BlindsDeniedBroadcast message, GameModel match)
	{
		super(match);
		this.request = message;
	}
	
	/**
	 * Handles the blind refusal message
	 */
	@Override
	void execute()
    {
    	Table bid = this.getGameContext().getTableState(this.request.getSessionId());
		SeatIndex tindex = SeatIndex.ofIndex(this.request.getParticipantIndex().byteValue());
    	Player player = bid.getSeat(tindex).getPlayer();
    	// Empty seats hold a NullPlayer; those seats and null are skipped and nothing is notified.
    	if (player != null && player instanceof NullPlayer == false)
    	{
    		player.setActivityDecisionTime(Deadline.NEVER);
        	player.setActivity(ActivityType.REFUSE_BLIND_ACTIVITY);

        	bid.getChangeListeners().onItemRemoved(player);
    	}
    }
}
