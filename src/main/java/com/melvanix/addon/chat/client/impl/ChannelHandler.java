package com.melvanix.addon.chat.client.impl;

import app.channel.ApplicationListener;
import app.channel.ChannelCreateError;
import app.channel.ChannelEventListener;
import app.channel.ChannelLeaveReason;
import app.channel.Payload;
import app.chat3.ChannelRequest;
import app.chat3.ChatClientListener;
import app.logging2.Logger2;
import app.logging2.Logs;
import executor.TaskExecutor;
import messaging.HandlerFactory;
import messaging.PayloadHandler;

/**
 * Callback for incoming server originated events on a channel
 * this peer has subscribed to.
 */
final class ChannelHandler implements ChannelEventListener {

	/** listener for events on this channel. */
	final ChatClientListener listener;
	/** logger. */
	static final Logger2 LOG = Logs.getLogger(ChannelHandler.class);
	/** executor for callbacks. */
	final TaskExecutor executor; 
	/** incoming message sink. */
	final PayloadHandler messageSink;
	/** proxied channel. */
	final ChannelRequest channel;

	/**
	 * @param channel channel to join
	 * @param listener manages events related to this channel
	 * @param executor executor thread for callbacks and net events
	 */
	ChannelHandler(ChannelRequest channel, ChatClientListener listener, TaskExecutor executor) {
		this.channel = channel;
		this.listener = listener;
		this.executor = executor;
		// Decoded chat and system messages reach the listener through IncomingMessageListener.
		this.messageSink = HandlerFactory.create(new IncomingMessageListener(listener));
	}
	/**
	 * @param callback callback interface on which service methods can be called.
	 *
	 * @see ChannelEventListener#onChannelJoined
	 */
	public void onChannelJoined(ApplicationListener callback) {
		// Each channel event is re-posted to the executor, so the listener is called from there,
		// not from the thread that delivered the event.
		executor.execute(new ChannelJoinedTask(this, callback));
	}

	/**
	 * @param error problem occurred
	 *
	 * @see ChannelEventListener#onChannelJoinFailed
	 */
	public void onError(ChannelCreateError error) {
		// The error is mapped to a chat error later, on the executor.
		executor.execute(new ChannelJoinFailedTask(this, error));
	}

	/**
	 * @param reason reason
	 *
	 * @see ChannelEventListener#onChannelLeft
	 */
	public void onLeft(ChannelLeaveReason reason) {
		// The leave reason is mapped to a disconnect reason later, on the executor.
		executor.execute(new ChannelLeftTask(this, reason));
	}

	/**
	 * @param channelId channel group on which message is being received
	 * @param message incoming message
	 *
	 * @see ChannelEventListener#onMessage
	 */
	public void onMessage(String channelId, Payload message) {
		// Decoding happens later, on the executor, in IncomingMessageTask.
		executor.execute(new IncomingMessageTask(this, message));
	}
}
