/*
 * Queued by InterestDispatcher.cancel, so the deregistration of one interest id reaches the
 * wrapped updater when the executor runs it.
 */
package app.interest;

class DeregisterInterestTask implements Runnable
	{
	final int interestId;
	final InterestDispatcher outer;
	
	DeregisterInterestTask(InterestDispatcher outer, int interestId)
		{
		this.outer = outer;
		this.interestId = interestId;
		}
	
	public void run()
		{
		outer.delegate.cancel(interestId);
		}
	
	}
