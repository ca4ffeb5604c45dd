package com.melvanix.addon.chat.client.impl;

import app.channel.ChannelHandle;
import app.chat3.ChannelRequest;
import app.chat3.ChatClientListener;

/**
 * Abstract state. Defines interface for state transitions.
 */
abstract class ClientState {

	/** client reference. */
	final ChatClientImpl client;

	/**
	 * Constructor.
	 * 
	 * @param client controller
	 */
	ClientState(ChatClientImpl client) {
		this.client = client; 
	}

	/**
	 * Join channel from this state.
	 * 
	 * @param info channel name and id 
	 * @param listener user peer listener interface to receive state event
	 */
	abstract void joinChannel(ChannelRequest info, ChatClientListener listener);

	/**
	 * Established connection to addon service.
	 *
	 * @param connection handle
	 */
	abstract void onConnected(ChannelHandle connection);

	/**
	 * Disconnected from addon service.
	 */
	abstract void onDisconnected();

	/**
	 * Template method implementation to switch state.
	 *
	 * @param newState state to transition to
	 */
	final void transitionTo(ClientState newState) {
		// The check keeps the log text from being built when logging is off.
		if (ChatClientImpl.LOG.isEnabled()) {
			ChatClientImpl.LOG.trace("Updating state from [" + client.state + "] to [" + newState + "]");
		}
		// Only the field changes, and the old state gets no exit call, so it must hand over
		// pending work before calling this.
		client.state = newState;
	}
}
