/*
 * Client for logging in by password or token, sending request messages with optional binary data,
 * and keyed subscriptions. Results come back through ClientListener and ReplyListener callbacks.
 */
package com.melvanix.gfp.client;

import java.util.Collection;
import java.util.Map;

public interface GfpClient
{
	void login(String username, String password, String clientCode, String build,
			int operatorId, Map props, ClientListener listener);

	void loginWithToken(String token, String clientCode, String build,
			int operatorId, Map props, ClientListener listener);

	void sendMessage(int requestId, String serviceName, String path,
			Map values, ReplyListener listener);

	/**
	 * Takes the same arguments as sendMessage plus a byte payload.
	 */
	void sendMessageWithData(int requestId, String serviceName, String path,
			Map values, byte[] data, ReplyListener listener);

	void close();

	DataChannel getSubscription(ClientKey key);

	void subscribe(Collection keys);
}
