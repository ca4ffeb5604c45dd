package app.action;

import app.client2.ClientInfo;
import app.client2.GameModel;
import app.client2.Table;
import app.result.ReserveMoneyOptions;
import messages.SeatReservedIndication;

/**
 * <p>Interprets a game protocol message reacting to the incoming data by updating the 
 * reserve money options of the deck state. 
 * </p>
 * The options hold the bounds on the reserve computed from the received reserve chips options.
 */
public class HoleCardsAction extends GameAction
{
	private SeatReservedIndication request;
	
	/**
	 * @param data Contains the reserve chips options
	 * @param state Encapsulates the game state
	 */
	public HoleCardsAction(SeatReservedIndication data, GameModel state)
	{
		super(state);
		this.request = data;
	}
	
	@Override
	public void execute()
    {
    	Table bid = this.getGameContext().getTableState(this.request.getSessionId());
    	ClientInfo state = bid.getDeckState();
    	// Building the options also updates the user's balance; the options are stored before the
    	// change listeners are notified.
    	ReserveMoneyOptions options = PotSummaryBuilder.buildReserveMoneyOptions(
    	    this.request.getReserveChipsOptions(), bid, this.getGameContext().getClientUserInfo());
    	state.setReserveMoneyOptions(options);
    	
    	bid.getChangeListeners().onEntryRemoved(options);
    }
}
