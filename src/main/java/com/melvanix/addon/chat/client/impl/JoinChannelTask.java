package com.melvanix.addon.chat.client.impl;

import app.chat3.ChannelRequest;
import app.chat3.ChatClientListener;

/**
 * Encapsulates a joinChannel call in order to handle it on the executor thread. 
 */
class JoinChannelTask implements Runnable {

	/** client to control. */
	final ChatClientImpl client;
	/** channel. */
	final ChannelRequest channel;
	/** listener receiving callback when channel is joined. */
	final ChatClientListener listener;

	/**
	 * Constructor.
	 * @param client client to control
	 * 
	 * @param channel channel to join
	 * @param listener listener receiving callback when channel is joined
	 */
	JoinChannelTask(ChatClientImpl client, ChannelRequest channel, ChatClientListener listener) {
		this.client = client;
		this.channel = channel;
		this.listener = listener;
	}

	/**
	 * Run task. Let the current state act on the join request.
	 */
	public void run() {
		// The state is read when the task runs, not when it was queued, so the state current at
		// run time handles the join.
		client.state.joinChannel(channel, listener);
	}

}
