package com.melvanix.addon.chat.client.impl;

import app.channel.ApplicationProxyFactory;
import app.channel.ChannelCallback;
import app.channel.ChannelHandle;
import app.channel.ChannelKey;
import app.chat3.ChannelRequest;
import app.chat3.ChatClient;
import app.chat3.ChatClientListener;
import app.logging2.LogFactory;
import app.logging2.Logger2;
import app.logging2.LoggerProvider;
import app.logging2.Logs;
import app.transport2.Session;
import app.transport2.SessionAdapter;
import com.melvanix.gfp.client.GfpClient;
import events2.Observable;
import events2.Observer;
import events2.SessionFactory;
import executor.ExecutorHandle;
import executor.SingleThreadExecutor;
import executor.TaskExecutor;

/**
 * ChatClient implementation.
 */
public final class ChatClientImpl implements ChatClient, Observer {

	/** channel to communicate via. */
	final Observable connection; 
	/** logger. */
	static final Logger2 LOG = Logs.getLogger(ChatClientImpl.class);
	/** executor in which the controller client lives and works. */
	final TaskExecutor executor;
	/** current state. */
	ClientState state;

	/**
	 * Create using static configuration.
	 * 
	 * @param key identifier of service addon
	 * @param protocolVersion protocol version
	 * @param client {@link GfpClient}
	 * @param executor executor
	 * @param listener session listener
	 * @param provider logger provider
	 */
	public ChatClientImpl(String key, String protocolVersion, GfpClient client,
			TaskExecutor executor, Session listener, LoggerProvider provider) {
		// The same executor runs the client's tasks and is also handed to the proxy, together with
		// the session listener, as options.
		this(protocolVersion, provider, executor, ApplicationProxyFactory.createProxyWithOptions(client,
				new ChannelKey(key), new ExecutorHandle(executor),
				new SessionAdapter(listener), new LogFactory()));
	}

	/**
	 * Create using static configuration.
	 *
	 * @param key identify of the service addon you are working against
	 * @param protocolVersion protocol version
	 * @param client {@link GfpClient}
	 * @param provider logger provider
	 */
	public ChatClientImpl(String key, String protocolVersion, GfpClient client, LoggerProvider provider) {
		// Without a supplied executor, client work runs on its own single thread named
		// "chat-thread", and the proxy gets default options.
		this(protocolVersion, provider, new SingleThreadExecutor("chat-thread"),
				ApplicationProxyFactory.createProxy(client, new ChannelKey(key), new LogFactory())); // default options
	}

	/**
	 * Constructor. Create using static configuration.
	 * 
	 * @param protocolVersion protocol version
	 * @param provider logger provider
	 * @param executor executor
	 * @param proxy application proxy.
	 */
	ChatClientImpl(String protocolVersion, LoggerProvider provider,
			TaskExecutor executor, ChannelCallback proxy) {
		// The logging provider is installed before the session is created, so that session logs
		// through it.
		Logs.setProvider(provider);
		this.executor = executor;
		this.connection = SessionFactory.create(proxy, executor, protocolVersion);
		connection.subscribe(this);
		// Starts disconnected; joins are queued until onChange supplies a channel handle.
		state = new DisconnectedState(this);
	}

	/**
	 * @param info channel to join
	 * @param listener listener to receive join callbacks
	 *
	 * @see ChatClient#join
	 */
	public void join(ChannelRequest info, ChatClientListener listener) {
		// Joins run on the executor, not the caller's thread, and whichever state is current
		// decides what happens.
		executor.execute(new JoinChannelTask(this, info, listener));
	}

	/**
	 * Connection callback.
	 *
	 * @param connection connection
	 */
	public void onChange(ChannelHandle connection) {
		// Disconnected state hands queued joins to a new connected state; connected state only
		// logs.
		state.onConnected(connection);
	}

	/**
	 * Disconnection callback.
	 */
	public void onClose() {
		// Disconnected state fails its queued joins; connected state returns to disconnected.
		state.onDisconnected();
	}
}
