/*
 * Executor task that logs the timeout and reports TIMED_OUT for its request id. If that
 * registration was already removed or replaced, the manager only logs it.
 */
package app.interest;

import app.property.ErrorCode;

class NodeInterestTimeoutTask implements Runnable
	{
	final NodeInterestCallback callback;
	
	NodeInterestTimeoutTask(NodeInterestCallback callback)
		{
		this.callback = callback;
		}
	
	public void run()
		{
		callback.owner.getLogger().info("RegisterNodeInterestRequest in lobby " + callback.owner.lobby.getName() + " timed out");
		callback.owner.onRegisterInterestFailed(callback.requestId, ErrorCode.TIMED_OUT);
		}

	}
