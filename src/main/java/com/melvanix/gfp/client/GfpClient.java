package com.melvanix.gfp.client;

import java.util.Collection;
import java.util.Map;

/**
 * Client operations. Subscriptions are looked up by ClientKey, which compares by name only.
 */
public interface GfpClient
{
	void login(String host, String email, String password, String clientId,
			int languageId, Map props, ClientListener listener);

	void sendRequest(String productId, String property, String value,
			int affiliateId, Map attributes, ClientListener listener);

	void sendMessage(int messageId, String productId, String clientId,
			Map values, ReplyListener listener);

	void sendMessageWithData(int messageId, String productId, String clientId,
			Map values, byte[] data, ReplyListener listener);

	void close();

	DataChannel getSubscription(ClientKey key);

	void subscribe(Collection keys);
}
