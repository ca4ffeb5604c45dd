package com.melvanix.addon.chat.client.impl;

import app.channel.ChannelLeaveReason;

/**
 * Channel left task.
 */
class ChannelLeftTask implements Runnable {

	/** reason for leaving. */
	final ChannelLeaveReason reason;
	/** owner reference. */
	final ChannelHandler owner;

	/**
	 * Constructor.
	 * 
	 * @param owner handle
	 * @param reason why channel closed
	 */
	ChannelLeftTask(ChannelHandler owner, ChannelLeaveReason reason) {
		this.owner = owner;
		this.reason = reason;
	}

	/**
	 * Notify listener interface.
	 */
	public void run() {
		if (ChannelHandler.LOG.isEnabled()) {
			ChannelHandler.LOG.trace("Left chat channel [" + owner.channel.getChannelName() + "]. Reason: " + reason);
		}
		// The leave reason reaches the listener as a disconnect reason; unmapped ones arrive as
		// UNKNOWN.
		owner.listener.onDisconnect(ChatErrorMapper.toLeftReason(reason));
	}
}
