package app.action;

import app.client2.ClientInfo;
import app.client2.GameModel;
import app.client2.Table;
import messages.StartChangingCardsIndication;

/**
 * Interprets a game protocol message and reacts to the incoming data.
 */
public class ShowCardsAction extends GameAction
{
	private final StartChangingCardsIndication request;
	
	/**
	 * @param message Indicates the start of changing cards
	 * @param match Encapsulates the game state
	 */
	public ShowCardsAction(StartChangingCardsIndication message, GameModel match)
	{
		super(match);
		this.request = message;
	}
	
	/**
	 * Defines the action handler method.
	 */
	@Override
	void execute()
    {
    	Table bid = this.getGameContext().getTableState(request.getSessionId());
    	ClientInfo state = bid.getDeckState();
    	// The pending request is set before the change listeners are notified.
    	state.setPendingRequest(true);

    	bid.getChangeListeners().onEnd();
    }
}
