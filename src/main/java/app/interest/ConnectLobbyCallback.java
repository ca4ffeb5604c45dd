package app.interest;

import app.session.SessionCallback;
import com.melvanix.gfp.client.Acknowledgement;

/**
 * Join timer callback. It keeps the session the timer was opened for, so the timeout log can name
 * its node.
 */
class ConnectLobbyCallback implements SessionCallback
	{
	final Acknowledgement location;
	final InterestManager owner;
	
	ConnectLobbyCallback(InterestManager owner, Acknowledgement location)
		{
		this.owner = owner;
		this.location = location;
		}
	
	public void onComplete(Object o)
		{
		owner.executor.execute(new ConnectLobbyTimeoutTask(this));
		}
	
	}
