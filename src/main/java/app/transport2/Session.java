package app.transport2;

/**
 * Session operations addressed by SessionHandle rather than by Ticket.
 */
public interface Session
{
	SessionHandle open(SessionListener listener, long timeOut);
	SessionHandle openWith(SessionListener listener, long timeOut, Object object2);
	void close(SessionHandle handle);
	Object getResult(SessionHandle handle);
	void shutdown();
}
