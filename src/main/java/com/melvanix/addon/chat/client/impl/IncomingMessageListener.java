package com.melvanix.addon.chat.client.impl;

import app.chat3.ChatClientListener;
import chat2.OutgoingChatMessage;
import chat2.OutgoingSystemMessage;
import messaging.MessageListener;

/**
 * Receives incoming messages on a channel and forwards them
 * to the chat listener.
 */
final class IncomingMessageListener implements MessageListener {

	/** listener for messages. */
	private final ChatClientListener listener;

	/**
	 * Constructor.
	 * 
	 * @param listener chat listener reference
	 */
	IncomingMessageListener(ChatClientListener listener) {
		this.listener = listener;
	}

	/**
	 * {@inheritDoc}
	 */
	public void visit(OutgoingChatMessage chat) {
		// Chat messages become user events carrying the text and the recipient.
		listener.onUserEvent(new TablePlayer(chat.getText(), chat.getRecipient()));
	}

	/**
	 * {@inheritDoc}
	 */
	public void visit(OutgoingSystemMessage message) {
		// System messages become channel events carrying the message text.
		listener.onChannelEvent(new TextMessage(message.getText()));
	}
}
