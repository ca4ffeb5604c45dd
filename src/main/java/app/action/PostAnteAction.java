package app.action;

import app.activity.ActivityType;
import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.i18n.Credits;
import app.records.SeatIndex;
import messages.AntePaidBroadcast;

/**
 * Interprets a game protocol message and reacts to the incoming data by moving 
 * the ante from the player's stack to his bet, capped at the stack, and marking
 * the ante activity.
 */
public class PostAnteAction extends GameAction 
{
	private AntePaidBroadcast request;
	
	/**
	 * @param message A player pays an ante. 
	 * @param state Encapsulates current game state
	 */
	public PostAnteAction(AntePaidBroadcast message, GameModel state)
	{
		super(state);		
		this.request = message;
	}
	
	@Override
	public void execute()
    {
		SeatIndex tindex = SeatIndex.ofIndex(this.request.getParticipantIndex().byteValue());
    	Table state = this.getGameContext().getTableState(this.request.getSessionId());
		Player bidder = state.getSeat(tindex).getPlayer();
		
		// the paid amount, or the game's ante (getMinBuyIn) when none is given
		Credits edit = this.resolveAnteAmount(
		    this.request.getAmountPaid(), state.getGame().getMinBuyIn());
		Credits balance;
		// The ante is capped at the stack. Example: stack 30 and ante 50 give a bet of 30 and a
		// stack of 0, where the zero is built by subtracting the stack from itself.
		if (edit.getAmount() > bidder.getStack().getAmount())
		{
			edit = bidder.getStack();
			balance = bidder.getStack().subtract(bidder.getStack());
		}
		else
			balance = bidder.getStack().subtract(edit);

	    bidder.setStack(balance);
	    // The ante replaces the current bet; it is not added to it.
	    bidder.setBet(edit);
		bidder.setActivity(ActivityType.ANTE_ACTIVITY);

		// clear the transient deck state if the paying seat is the acting seat
		if (state.isActingSeat(tindex))
			state.getDeckState().clearTransientState();
		
		state.getChangeListeners().onItemChanged(bidder, edit);
    }
	
	/**
	 * A null amount falls back to the game's ante; otherwise the received amount takes
	 * the default's credit type.
	 */
	private Credits resolveAnteAmount(poker.protocol.Credits amount, Credits defaultAmount)
	{
		return amount == null ? 
			defaultAmount : 
			new Credits(amount.getAmount().longValue(), defaultAmount.getType());
	}
}
