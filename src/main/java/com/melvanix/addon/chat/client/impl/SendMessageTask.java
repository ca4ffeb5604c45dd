package com.melvanix.addon.chat.client.impl;

import app.channel.Payload;

/**
 * Encapsulates the task of sending a chat message.
 */
class SendMessageTask implements Runnable {

	/** text message to be send. */
	final String text;
	/** channel handle. */
	final ChatChannelImpl channel;

	/**
	 * Constructor.
	 * 
	 * @param channel channel handle
	 * @param text message to be send
	 */
	SendMessageTask(ChatChannelImpl channel, String text) {
		this.channel = channel;
		this.text = text;
	}
	
	public void run() {
		// The text is encoded by the channel's fetcher and wrapped as a payload on the executor
		// thread.
		channel.callback.sendMessage(new Payload(channel.codec.fetch(text)));
	}
}
