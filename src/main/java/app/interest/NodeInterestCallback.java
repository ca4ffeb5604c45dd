/*
 * Timer callback for a node interest request; on expiry it queues a NodeInterestTimeoutTask
 * carrying its request id on the manager's executor.
 */
package app.interest;

import app.session.TaskCallback;

class NodeInterestCallback implements TaskCallback
	{
	final int requestId;
	final InterestManager owner;
	
	NodeInterestCallback(InterestManager owner, int requestId)
		{
		this.owner = owner;
		this.requestId = requestId;
		}
	
	public void onTimeout(Object o)
		{
		owner.executor.execute(new NodeInterestTimeoutTask(this));
		}
	
	}
