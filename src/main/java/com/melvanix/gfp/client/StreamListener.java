package com.melvanix.gfp.client;

import java.io.InputStream;

/**
 * Notified on stream arrival, completion, acknowledged requests and close.
 */
public interface StreamListener
{
	void onStream(Acknowledgement ack, InputStream stream);

	void onStreamed(InputStream stream);

	void onRequest(Acknowledgement ack);

	void onClose();
}
