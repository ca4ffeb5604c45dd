/*
 * Holds the arguments of InterestDispatcher.requestProperties, then replays the call on the
 * delegate when the executor runs it. With the InterestManager as delegate, the result limit
 * becomes the capacity field of the query message.
 */
package app.interest;

import app.net.listener.SeatEventListener;

import java.util.List;

class RegisterQueryInterestTask implements Runnable
	{
	final int interestId;
	final int resultLimit;
	final List keys;
	final SeatEventListener callback;
	final InterestDispatcher outer;
	
	RegisterQueryInterestTask(InterestDispatcher outer, int interestId, int resultLimit, List keys, SeatEventListener callback)
		{
		this.outer = outer;
		this.interestId = interestId;
		this.resultLimit = resultLimit;
		this.keys = keys;
		this.callback = callback;
		}
	
	public void run()
		{
		outer.delegate.requestProperties(interestId, resultLimit, keys, callback);
		}
	}
