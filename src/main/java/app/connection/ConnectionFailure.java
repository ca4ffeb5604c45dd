package app.connection;

/**
 * Why a chat channel failed for its connections.
 */
public enum ConnectionFailure {
	UNKNOWN,
	CONNECTION_LOST;
}
