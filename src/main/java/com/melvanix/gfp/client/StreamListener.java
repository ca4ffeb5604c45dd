package com.melvanix.gfp.client;

import java.io.InputStream;

/**
 * Notified on stream arrival, completion, a lost node and close.
 */
public interface StreamListener
{
	void onStream(Acknowledgement ack, InputStream stream);

	void onStreamed(InputStream stream);

	void onNodeLost(Acknowledgement node);

	void onClose();
}
