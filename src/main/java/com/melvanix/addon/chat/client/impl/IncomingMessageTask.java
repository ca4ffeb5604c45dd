package com.melvanix.addon.chat.client.impl;

import app.channel.Payload;
import codec.values.ReadException;

/**
 * Forward an incoming message event.
 */
class IncomingMessageTask implements Runnable {

	/** message received. */
	final Payload message;
	/** handler owning callback. */
	final ChannelHandler owner;

	/**
	 * Constructor.
	 *
	 * @param owner handle
	 * @param message message received
	 */
	IncomingMessageTask(ChannelHandler owner, Payload message) {
		this.owner = owner;
		this.message = message;
	}

	/**
	 * Pass the incoming message data to the message sink.
	 */
	public void run() {
		// An undecodable payload is logged with the channel name and dropped; the listener is not
		// told.
		try {
		    owner.messageSink.handle(message.getData());
		} catch (ReadException e) {
			ChannelHandler.LOG.error("Unable to unmarshal and forward incoming message on "
					+ "channel [" + owner.channel.getChannelName() + "]", e); 
		}
	}
}
