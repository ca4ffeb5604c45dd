package com.melvanix.addon.chat.client.impl;

/**
 * Task that handles leaving a channel.
 */
class LeaveChannelTask implements Runnable {

	/** channel to leave. */
	final ChatChannelImpl channel;

	/**
	 * Constructor.
	 *
	 * @param channel reference
	 */
	LeaveChannelTask(ChatChannelImpl channel) {
		this.channel = channel;
	}

	/**
	 * Execute task.
	 */
	public void run() {
		if (ChatChannelImpl.LOG.isEnabled()) {
			ChatChannelImpl.LOG.trace("Leaving channel [" + channel.channel + "]");
		}
		// Runs on the executor thread that also performs this channel's sends.
		channel.callback.leave();
	}
}
