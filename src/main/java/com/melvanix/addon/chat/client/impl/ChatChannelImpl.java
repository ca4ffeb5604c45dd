package com.melvanix.addon.chat.client.impl;

import app.channel.ApplicationListener;
import app.chat3.ChannelRequest;
import app.chat3.ChatCallback;
import app.logging2.Logger2;
import app.logging2.Logs;
import executor.TaskExecutor;
import net.eldatra.ContentFetcher;
import net.eldatra.ContentFetcherFactory;

/**
 * Joined chat channel. Sends messages and leaves the channel
 * on the executor thread.
 */
final class ChatChannelImpl implements ChatCallback {

	/** logger. */
	static final Logger2 LOG = Logs.getLogger(ChatChannelImpl.class);
	/** executor thread. */
	private final TaskExecutor executor;
	/** callback interface. */
	final ApplicationListener callback;
	/** binary content processor. */
	final ContentFetcher codec;
	/** joined channel. */
	final ChannelRequest channel;

	/**
	 * Constructor.
	 *
	 * @param channel joined channel
	 * @param callback callback interface
	 * @param executor executor thread
	 */
	ChatChannelImpl(ChannelRequest channel, ApplicationListener callback, TaskExecutor executor) {
		this.channel = channel;
		this.callback = callback;
		this.executor = executor;
		// Each channel has its own fetcher, used by SendMessageTask to encode outgoing text.
		this.codec = ContentFetcherFactory.create();
	}

	/**
	 * {@inheritDoc}
	 */
	public void onMessage(String value) {
		// Encoding and sending are deferred to the executor; the caller only queues the text.
		executor.execute(new SendMessageTask(this, value));
	}

	/**
	 * {@inheritDoc}
	 */
	public void onClosed() {
		// Leaving is queued on the same executor as sending.
		executor.execute(new LeaveChannelTask(this));
	}
}
