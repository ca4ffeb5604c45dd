package com.melvanix.gfp.client;

import java.util.Map;

/**
 * Callbacks for disconnects, failed logins and server events on a client.
 */
public interface ClientListener
{
	void onDisconnected(ErrorCode reason);

	void onLoginFailed(ErrorCode reason);

	void onEvent(int eventId, String productId, long timestamp, Map values);
}
