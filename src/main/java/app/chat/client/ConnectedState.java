/*
 * State after the channel reported a connection. Repeated connect requests and connect indications
 * are only logged. A failure or a disconnect returns the client to UnconnectedState and then calls
 * onClose on every subscribed observer.
 */
package app.chat.client;

import app.channel.ChannelHandle;
import app.channel.ServiceError;
import events2.Observer;

class ConnectedState extends ClientState
{
	final ChatClient client6;

	ConnectedState(ChatClient client)
	{
		super(client);

		client6 = client;
	}

	@Override
	void connect()
	{
		ChatClient.log.info("Connect request in connected state");
	}

	@Override
	void onConnected(ChannelHandle indication)
	{
		ChatClient.log.info("Connected indication in connected state");
	}

	@Override
	void onConnectionFailed(ServiceError reason)
	{
		if (ChatClient.log.isEnabled()) ChatClient.log.trace("Connection failed [" + reason + "]");
		// The state is switched before observers run, so an observer that calls connect() from
		// onClose starts a new connection.
		setState(new UnconnectedState(client6));
		for (Object listener : client6.listeners)
		{
			((Observer) listener).onClose();
		}
	}

	@Override
	void onDisconnected(ServiceError reason)
	{
		if (ChatClient.log.isEnabled()) ChatClient.log.trace("Disconnected [" + reason + "]");
		setState(new UnconnectedState(client6));
		for (Object listener : client6.listeners)
		{
			((Observer) listener).onClose();
		}
	}

	@Override
	public String toString()
	{
		return "connected";
	}
}
