/*
 * Executor task that logs the lobby name and reports TIMED_OUT for its request id. This ends the
 * registration unless it was already removed or replaced.
 */
package app.interest;

import app.property.ErrorCode;

class QueryInterestTimeoutTask implements Runnable
	{
	final QueryInterestCallback callback;
	
	QueryInterestTimeoutTask(QueryInterestCallback callback)
		{
		this.callback = callback;
		}
	
	public void run()
		{
		callback.owner.getLogger().info("RegisterQueryInterestRequest in lobby " + callback.owner.lobby.getName() + " timed out");
		callback.owner.onRegisterInterestFailed(callback.requestId, ErrorCode.TIMED_OUT);
		}
	
	}
