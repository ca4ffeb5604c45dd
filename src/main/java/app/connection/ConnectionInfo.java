package app.connection;

/**
 * A chat message: who sent it, its text (the endpoint) and its kind.
 */
public interface ConnectionInfo {

	String getUser();

	String getEndpoint();

	DisconnectReason getDisconnectReason();
}
