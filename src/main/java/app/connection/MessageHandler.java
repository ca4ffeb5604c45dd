package app.connection;

import app.chat.spam.SpamBlockedException;

/**
 * Sees each outgoing chat message before the channel does, and may refuse it.
 */
public interface MessageHandler {

	void handleMessage(String text) throws SpamBlockedException;
}
