package app.interest;

import app.net.listener.SeatEventListener;
import app.property.ErrorCode;
import app.session.TaskCallback;
import app.session.SessionListener;
import app.session.TaskHandle;

import java.util.List;

/**
 * One interest request. It links the client interest id to the internal request id and holds at
 * most one timeout subscription.
 */
final class InterestRegistration
	{
	private final int interestId;
	private final int requestId;
	private final SeatEventListener callback;
	private final SessionListener scheduler;
	private TaskHandle timeout;
	
	InterestRegistration(int interestId, int requestId, SeatEventListener callback, SessionListener scheduler)
		{
		this.interestId = interestId;
		this.requestId = requestId;
		this.callback = callback;
		this.scheduler = scheduler;
		}
	
	public int getInterestId()
		{
		return interestId;
		}
	
	public int getRequestId()
		{
		return requestId;
		}
	
	public void deliverUpdate(List bags, List removed, List updates)
		{
		callback.onInterestUpdate(interestId, bags, removed, updates);
		}
	
	public void deliverFailure(ErrorCode error)
		{
		callback.onInterestFailed(interestId, error);
		}
	
	/**
	 * Replaces the stored subscription. The manager creates a new registration for every request,
	 * so this runs once per registration.
	 */
	public void scheduleTimeout(TaskCallback callback, long timeoutMs)
		{
		timeout = scheduler.schedule(callback, timeoutMs);
		}
	
	/**
	 * The subscription is passed back through cancel, the same call the manager uses to drop its
	 * join timer. Clearing the field makes a second call do nothing.
	 */
	public void cancelTimeout()
		{
		if (timeout != null)
			{
			scheduler.cancel(timeout);
			timeout = null;
			}
		}
	
	}
