package com.melvanix.addon.chat.client.impl;

import app.channel.ChannelCreateError;

/**
 * Failure task. Failure to join a requested channel.
 */
class ChannelJoinFailedTask implements Runnable {

	/** reason for failing. */
	final ChannelCreateError reason;
	/** owning handle. */
	final ChannelHandler owner;

	/**
	 * Constructor.
	 */
	ChannelJoinFailedTask(ChannelHandler owner, ChannelCreateError reason) {
		this.owner = owner;
		this.reason = reason;
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
		if (ChannelHandler.LOG.isEnabled()) {
			ChannelHandler.LOG.trace("Failed to join chat channel [" + owner.channel.getChannelName() 
					+ "]. Reason: " + reason);
		}
		// Channel errors reach the listener as chat errors; unmapped ones arrive as UNKNOWN.
		owner.listener.onJoinError(ChatErrorMapper.toJoinError(reason));
	}
}
