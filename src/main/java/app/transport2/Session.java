package app.transport2;

import app.session.TaskCallback;
import app.session.TaskHandle;

/**
 * Session operations addressed by the Session's own handles rather than by SessionTicket.
 */
public interface Session
{
	TaskHandle open(TaskCallback listener, long timeOut);
	TaskHandle openWith(TaskCallback listener, long timeOut, Object object2);
	void close(TaskHandle handle);
	Object getResult(TaskHandle handle);
	void shutdown();
}
