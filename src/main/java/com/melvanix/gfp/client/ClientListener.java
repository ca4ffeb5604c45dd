package com.melvanix.gfp.client;

import java.util.Map;

/**
 * Callbacks for a login: its failure, the end of the authenticated connection, and its success.
 */
public interface ClientListener
{
	void onLoginFailed(ErrorCode reason);

	void onConnectionClosed(ErrorCode reason);

	void onLoggedIn(int playerId, String nick, long timestamp, Map values);
}
