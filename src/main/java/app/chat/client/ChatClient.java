/*
 * Connects a chat client to a channel service through a small state machine. connect() is passed
 * on the caller's thread to the current ClientState, which starts as UnconnectedState. The
 * channel's connected, failed and disconnected callbacks are wrapped in tasks and run on the
 * executor, where each task asks the state current at that moment to react. States swap themselves
 * into the shared state field and tell subscribed observers the outcome.
 */
package app.chat.client;

import java.util.ArrayList;
import java.util.List;

import app.channel.ChannelCallback;
import app.channel.ChannelHandle;
import app.channel.ChannelMonitor;
import app.channel.Identifiable;
import app.channel.Payload;
import app.channel.ServiceError;
import app.logging2.Logger2;
import app.logging2.Logs;
import events2.Observable;
import events2.Observer;
import executor.TaskExecutor;

public final class ChatClient implements Observable, ChannelMonitor
{
	ClientState state;

	final ChannelCallback transport;
	final String clientId;
	/**
	 * Raw list; the states cast each entry to Observer when they notify.
	 */
	final List listeners;
	private final TaskExecutor executor;

	static final Logger2 log = Logs.getLogger(ChatClient.class);

	public ChatClient(ChannelCallback sender, TaskExecutor executor, String clientId)
	{
		this.executor = executor;
		this.transport = sender;
		this.clientId = clientId;
		this.state = new UnconnectedState(this);
		this.listeners = new ArrayList();
	}

	@Override
	public void onConnected(final ChannelHandle indication)
	{
		executor.execute(new ConnectedTask(this, indication));
	}

	@Override
	public void notifyConnectFailed(final ServiceError reason)
	{
		executor.execute(new ConnectionFailedTask(this, reason));
	}

	@Override
	public void notifyDisconnected(final ServiceError reason)
	{
		executor.execute(new DisconnectedTask(this, reason));
	}

	@Override
	public void onServiceMessage(Identifiable sender, Payload msg)
	{
		log.info("Got a service message to chat client.");
	}

	@Override
	public void subscribe(Observer l)
	{
		listeners.add(l);
	}

	@Override
	public void connect()
	{
		state.connect();
	}
}
