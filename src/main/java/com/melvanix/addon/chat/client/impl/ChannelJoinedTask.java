package com.melvanix.addon.chat.client.impl;

import app.channel.ApplicationListener;

/**
 * Channel was successfully joined. Hand a channel handle to the listener.
 */
class ChannelJoinedTask implements Runnable {

	/** callback event. */
	final ApplicationListener event;
	/** handler owning the task. */
	final ChannelHandler owner;

	/**
	 * Constructor.
	 * @param owner channel handler
	 * 
	 * @param event channel event
	 */
	ChannelJoinedTask(ChannelHandler owner, ApplicationListener event) {
		this.owner = owner;
		this.event = event;
	}

	/**
	 * Channel was successfully joined. Notify the listener.
	 */
	public void run() {
		if (ChannelHandler.LOG.isEnabled()) {
			ChannelHandler.LOG.trace("Chat channel [" + owner.channel.getChannelName() + "] joined");
		}
		// The listener gets a new ChatChannelImpl for sending and leaving, which shares this
		// handler's executor.
		owner.listener.onCallbackEvent(new ChatChannelImpl(owner.channel, event, owner.executor));
	}
}
