package com.melvanix.addon.chat.client.impl;

import app.chat3.ChatCredentials;

/**
 * A chat message from a user on a channel, to be used for user events: the sender's name and the
 * message text.
 */
final class TablePlayer implements ChatCredentials {

	/** text. */
	private final String text;

	/** sender. */
	private final String user;

	/**
	 * Constructor.
	 * @param text message text
	 * @param user name of the sender
	 */
	TablePlayer(String text, String user) {
		this.text = text;
		this.user = user;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getUserName() {
		return user;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getText() {
		return text;
	}
}
