package app.action;

import app.client2.GameModel;
import messages.NewPlayerBroadcast;

/**
 * Ignores a message type not handled by the client.
 * 
 *
 */
public class NoopAction extends GameAction 
{
	/**
	 * @param message Merely arrived
	 * @param state Encapsulates the game state in internal terms
	 */
	public NoopAction(NewPlayerBroadcast message, GameModel state)
	{
		super(state);
	}
	
	/**
	 * Executing this action changes no state.
	 */
	@Override
	public void execute() 
    {
		// nothing to do for this message type
    }
}
