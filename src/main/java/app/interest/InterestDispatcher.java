/*
 * Wraps a PropertyUpdater without calling it directly. Each register or cancel call is packed into
 * a task that holds its arguments and is handed to the executor, which later replays it on the
 * delegate. InterestManager gives the join client one of these, wrapping itself, once a lobby join
 * succeeds, so client calls reach the manager through the executor.
 */
package app.interest;

import app.executor.TaskExecutor;
import app.net.listener.SeatEventListener;
import app.property.PropertyUpdater;
import app.property.Timestamp;

import java.util.List;

public class InterestDispatcher implements PropertyUpdater
	{

	private final TaskExecutor executor;
	final PropertyUpdater delegate;
	
	InterestDispatcher(TaskExecutor executor, PropertyUpdater delegate)
		{
		this.executor = executor;
		this.delegate = delegate;
		}
	
	public void cancel(int interestId)
		{
		executor.execute(new DeregisterInterestTask(this, interestId));
		}

	public void requestPropertiesAt(int interestId, Timestamp nodeId, List keys, SeatEventListener callback)
		{
		executor.execute(new RegisterNodeInterestTask(this, interestId, nodeId, keys, callback));
		}

	public void requestProperties(int interestId, int resultLimit, List keys, SeatEventListener callback)
		{
		executor.execute(new RegisterQueryInterestTask(this, interestId, resultLimit, keys, callback));
		}

	}
