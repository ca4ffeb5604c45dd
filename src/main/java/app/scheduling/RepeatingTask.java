/*
 * Delayed task that DelayScheduler re-enqueues after each run, with the deadline set to the end of
 * that run plus intervalMillis.
 */
package app.scheduling;

import app.transport.ResponseCallback;

class RepeatingTask
	extends DelayedTask
{

	private long intervalMillis;

	RepeatingTask(ResponseCallback handler, Object payload, long deadline, long intervalMillis)
	{
		super(handler, payload, deadline);
		this.intervalMillis = intervalMillis;
	}

	@Override
	protected boolean isRecurring()
	{
		return true;
	}

	public long getInterval()
	{
		return intervalMillis;
	}

}
