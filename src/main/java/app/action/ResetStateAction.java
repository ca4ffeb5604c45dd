package app.action;

import app.client2.ConnectionState;
import app.client2.GameModel;
import app.client2.Table;
import app.message.PlayerMessage;

/**
 * Interprets a game protocol message and resets the connection state of the table it refers to. 
 */
public class ResetStateAction extends GameAction
{
	private PlayerMessage request;
	
	/**
	 * @param detail Refers to the table to reset
	 * @param match Has a table collection
	 */
	public ResetStateAction(PlayerMessage detail, GameModel match)
	{
		super(match);
		this.request = detail;
	}

	/**
     * Sets the connection state of the table to 'connecting', if the table is known.
     */
	@Override
    public void execute()
    {
    	// The table is looked up by the message's player; unknown tables are ignored.
    	Table state = this.getGameContext().getTableState(this.request.getPlayer());
    	
    	if (state != null)
    		state.getDeckState().setConnectionState(ConnectionState.connecting());
    }
}
