package com.melvanix.addon.chat.client.impl;

import app.chat3.ChannelInfo;

/**
 * Text message, to be used for channel state events.
 */
final class TextMessage implements ChannelInfo {

	/** text. */
	private final String text;

	/**
	 * Constructor.
	 * @param text message text
	 */
	TextMessage(String text) {
		this.text = text;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getText() {
		return text;
	}

}
