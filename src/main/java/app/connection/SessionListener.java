package app.connection;

import app.chat.spam.SpamBlockedException;

/**
 * A chat channel as its users see it: attach and detach a Connection, and send a message.
 */
public interface SessionListener {

	/**
	 * Attaches the connection; the channel is joined for the first one.
	 */
	void onConnected(Connection connection);

	/**
	 * Detaches the connection; the channel is left after the last one.
	 */
	void onDisconnected(Connection connection);

	/**
	 * Sends a message to the channel, unless an interceptor refuses it (the only ClientException
	 * the chat raises is a spam block).
	 */
	void onMessage(String text) throws SpamBlockedException;
}
