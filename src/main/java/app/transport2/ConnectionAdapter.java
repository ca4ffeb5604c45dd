package app.transport2;

import app.session.TaskCallback;

/**
 * Wraps the addon's task callback so it can be passed to the Session, and forwards each timeout to it.
 */
public class ConnectionAdapter implements TaskCallback
{
	private final TaskCallback connection;

	public ConnectionAdapter(TaskCallback object)
	{
		this.connection = object;
	}

	public void onTimeout(Object argument)
	{
		this.connection.onTimeout(argument);
	}
}
