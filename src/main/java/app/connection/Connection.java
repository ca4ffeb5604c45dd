package app.connection;

/**
 * One party attached to a chat channel. The channel calls close once it is available (joined),
 * connect for every message that arrives, and fail when it is lost for good.
 */
public interface Connection {

	void connect(ConnectionInfo message);

	void close();

	void fail(ConnectionFailure reason);
}
