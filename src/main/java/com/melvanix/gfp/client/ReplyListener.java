package com.melvanix.gfp.client;

import java.util.Map;

/**
 * Receives replies for sendMessage and sendMessageWithData, or the request id of a request that
 * could not be sent.
 */
public interface ReplyListener
{
	public void onReply(int requestId, int status, String statusText, Map headers, byte[] body);

	public void onRequestFailed(int requestId);
}
