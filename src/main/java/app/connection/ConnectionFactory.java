package app.connection;

/**
 * Gives the chat channel with the given id; Connections attach to it through the returned
 * SessionListener.
 */
public interface ConnectionFactory {

	SessionListener createSession(TokenSupplier channelId);
}
