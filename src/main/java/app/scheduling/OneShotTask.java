/*
 * Delayed task that runs its callback once and is not re-enqueued afterwards.
 */
package app.scheduling;

import app.transport.ResponseCallback;

class OneShotTask
	extends DelayedTask
{

	public OneShotTask(ResponseCallback listener, Object origin, long deadline)
	{
		super(listener, origin, deadline);
	}

	@Override
	protected boolean isRecurring()
	{
		return false;
	}
}
