package app.transport2;

import sessionapi.Connection;
import sessionapi.SessionApi;
import sessionapi.Ticket;

/**
 * Bridges SessionApi onto Session by wrapping each SessionHandle in a SessionTicket.
 */
public class SessionAdapter implements SessionApi
{
	private final Session session;

	public SessionAdapter(Session object)
	{
		this.session = object;
	}

	@Override
	public void close(Ticket object)
	{
		// This accepts only Tickets produced by this adapter; any other Ticket type throws
		// ClassCastException.
		SessionTicket sessionTicket = (SessionTicket) object;
		this.session.close(sessionTicket.getHandle());
	}

	@Override
	public Object getResult(Ticket object)
	{
		SessionTicket sessionTicket = (SessionTicket) object;
		return this.session.getResult(sessionTicket.getHandle());
	}

	@Override
	public Ticket open(Connection object, long timeOut)
	{
		// A new ConnectionAdapter is made per call, so each session gets its own listener.
		SessionHandle sessionHandle = this.session.open(new ConnectionAdapter(object), timeOut);
		return new SessionTicket(sessionHandle);
	}

	@Override
	public Ticket openWith(Connection object, long timeOut, Object object2)
	{
		SessionHandle sessionHandle = this.session.openWith(new ConnectionAdapter(object), timeOut, object2);
		return new SessionTicket(sessionHandle);
	}

	@Override
	public void shutdown()
	{
		this.session.shutdown();
	}
}
