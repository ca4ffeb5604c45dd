/*
 * Timer callback for a lobby join. When it fires, it posts a ConnectLobbyTimeoutTask to the owning
 * manager's executor instead of acting on the timer's call.
 */
package app.interest;

import app.session.TaskCallback;
import com.melvanix.gfp.client.Acknowledgement;

class ConnectLobbyCallback implements TaskCallback
	{
	final Acknowledgement location;
	final InterestManager owner;
	
	ConnectLobbyCallback(InterestManager owner, Acknowledgement location)
		{
		this.owner = owner;
		this.location = location;
		}
	
	public void onTimeout(Object o)
		{
		owner.executor.execute(new ConnectLobbyTimeoutTask(this));
		}
	
	}
