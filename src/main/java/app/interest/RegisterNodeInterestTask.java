/*
 * Holds the arguments of InterestDispatcher.requestPropertiesAt until the executor runs it, then
 * replays the call unchanged on the dispatcher's delegate, which for the manager's dispatcher is
 * the InterestManager.
 */
package app.interest;

import app.net.listener.SeatEventListener;
import app.property.Timestamp;

import java.util.List;

class RegisterNodeInterestTask implements Runnable
	{
	final int interestId;
	final Timestamp nodeId;
	final List keys;
	final SeatEventListener callback;
	final InterestDispatcher outer;
	
	RegisterNodeInterestTask(InterestDispatcher outer, int interestId, Timestamp nodeId, List keys, SeatEventListener callback)
		{
		this.outer = outer;
		this.interestId = interestId;
		this.nodeId = nodeId;
		this.keys = keys;
		this.callback = callback;
		}
	
	public void run()
		{
		outer.delegate.requestPropertiesAt(interestId, nodeId, keys, callback);
		}
	
	}
