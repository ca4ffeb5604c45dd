/*
 * Runs on the manager's executor after a join timer fires. It logs the lobby and node names, then
 * reports a TIMED_OUT join failure under the manager's join request id, which the manager ignores
 * once the join has completed.
 */
package app.interest;

import app.property.ErrorCode;

class ConnectLobbyTimeoutTask implements Runnable
	{
	final ConnectLobbyCallback callback;
	
	ConnectLobbyTimeoutTask(ConnectLobbyCallback callback)
		{
		this.callback = callback;
		}
	
	public void run()
		{
		callback.owner.getLogger().info("ConnectLobbyRequest for lobby " + callback.owner.lobby.getName() + " on node " + callback.location.getName() + " timed out");
		callback.owner.onJoinFailed(callback.owner.joinRequestId, ErrorCode.TIMED_OUT);
		}

	}
