package app.transport2;

import sessionapi.Connection;

/**
 * Wraps a sessionapi Connection so it can be passed where a SessionListener is expected.
 */
public class ConnectionAdapter implements SessionListener
{
	private final Connection connection;

	public ConnectionAdapter(Connection object)
	{
		this.connection = object;
	}
}
