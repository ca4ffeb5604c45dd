package com.melvanix.gfp.client;

/**
 * Subscription channel that sends raw bytes, optionally to one node (an Acknowledgement).
 */
public interface DataChannel
{
	void send(byte[] buffer);

	void sendTo(Acknowledgement node, byte[] buffer);

	void setStreamListener(StreamListener listener);
}
