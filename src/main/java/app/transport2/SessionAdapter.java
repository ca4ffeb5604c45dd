/*
 * Adapts a Session to SessionListener. Scheduling wraps the caller's TaskCallback in a
 * ConnectionAdapter and returns the Session's handle boxed in a SessionTicket. cancel and
 * getPayload unbox that ticket before calling the Session, so only tickets made by this adapter
 * can be passed back.
 */
package app.transport2;

import app.session.SessionListener;
import app.session.TaskCallback;
import app.session.TaskHandle;

/**
 * Bridges the addon scheduler interface (app.session.SessionListener) onto Session by wrapping each Session handle in a SessionTicket.
 */
public class SessionAdapter implements SessionListener
{
	private final Session session;

	public SessionAdapter(Session object)
	{
		this.session = object;
	}

	@Override
	public void cancel(TaskHandle object)
	{
		// A handle that schedule or scheduleWithArgument here did not create fails this cast with
		// ClassCastException.
		SessionTicket sessionTicket = (SessionTicket) object;
		this.session.close(sessionTicket.getHandle());
	}

	@Override
	public Object getPayload(TaskHandle object)
	{
		SessionTicket sessionTicket = (SessionTicket) object;
		return this.session.getResult(sessionTicket.getHandle());
	}

	@Override
	public TaskHandle schedule(TaskCallback object, long timeOut)
	{
		// The ConnectionAdapter forwards each timeout the Session reports to the caller's
		// callback.
		TaskHandle sessionHandle = this.session.open(new ConnectionAdapter(object), timeOut);
		return new SessionTicket(sessionHandle);
	}

	@Override
	public TaskHandle scheduleWithArgument(TaskCallback object, long timeOut, Object object2)
	{
		TaskHandle sessionHandle = this.session.openWith(new ConnectionAdapter(object), timeOut, object2);
		return new SessionTicket(sessionHandle);
	}

	@Override
	public void shutdown()
	{
		this.session.shutdown();
	}
}
