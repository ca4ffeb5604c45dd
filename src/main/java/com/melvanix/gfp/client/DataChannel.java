package com.melvanix.gfp.client;

/**
 * Subscription channel that delivers raw bytes, optionally with an Acknowledgement.
 */
public interface DataChannel
{
	void onData(byte[] buffer);

	void onDataFrom(Acknowledgement ack, byte[] buffer);

	void setStreamListener(StreamListener listener);
}
