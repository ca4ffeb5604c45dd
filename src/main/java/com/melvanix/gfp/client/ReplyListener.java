package com.melvanix.gfp.client;

import java.util.Map;

/**
 * Receives replies and status values for sendMessage and sendMessageWithData.
 */
public interface ReplyListener
{
	public void onReply(int code, int tag, String text, Map values, byte[] data);

	public void onStatus(int status);
}
