/*
 * Starting and fallback state: only connect() acts here, while channel indications arriving in
 * this state are logged and otherwise ignored.
 */
package app.chat.client;

import app.channel.ChannelHandle;
import app.channel.ServiceError;

/**
 * Initial state; a connect request starts connecting to the service.
 */
class UnconnectedState extends ClientState
{
	final ChatClient client4;

	UnconnectedState(ChatClient client)
	{
		super(client);

		client4 = client;
	}

	@Override
	void connect()
	{
		// The state moves to connecting before transport.connect is called, so any callback,
		// however soon it arrives, finds ConnectingState rather than being ignored here.
		client4.state.setState(new ConnectingState(client4));
		if (ChatClient.log.isEnabled()) ChatClient.log.trace("Connecting to gfp service");
		client4.transport.connect(client4, client4.clientId);
	}

	@Override
	void onConnected(ChannelHandle indication)
	{
		ChatClient.log.info("Connected indication in unconnected state");
	}

	@Override
	void onConnectionFailed(ServiceError reason)
	{
		ChatClient.log.info("Connection failed indication in unconnected state");
	}

	@Override
	void onDisconnected(ServiceError reason)
	{
		ChatClient.log.info("Disconnected indication in unconnected state");
	}

	@Override
	public String toString()
	{
		return "unconnected";
	}
}
