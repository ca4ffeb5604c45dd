package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.records.SeatIndex;
import messages.ButtonBroadcast;

/**
 * Interprets a game protocol message and reacts to the incoming data.
 *
 */
public class ActivePlayerAction extends GameAction
{
	private ButtonBroadcast request;
	
	/**
	 * @param message Defines the dealer button seat for the specified table.
	 * @param state Encapsulates the game state in internal terms
	 */
	public ActivePlayerAction(ButtonBroadcast message, GameModel state)
	{
		super(state);
		this.request = message;
	}
	
	/**
	 * Sets the dealer seat of the table and notifies the change listeners.
	 */
	@Override
	public void execute()
    {
		Table state = this.getGameContext().getTableState(this.request.getSessionId());
		// The dealer seat is stored before the change listeners are notified, so they read the new seat.
		// This index is taken as an int, not narrowed to a byte.
		state.setDealerPosition(SeatIndex.ofIndex(this.request.getDealerButtonIndex().intValue()));
		state.getChangeListeners().onAction(SeatIndex.ofIndex(this.request.getDealerButtonIndex().intValue()));
    }
}
