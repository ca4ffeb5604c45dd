/*
 * Base for the chat client's states, each reacting to connect requests and channel events;
 * setState replaces the client's current state, tracing the old and new state names when logging
 * is enabled.
 */
package app.chat.client;

import app.channel.ChannelHandle;
import app.channel.ServiceError;

abstract class ClientState
{
	final ChatClient client;

	ClientState(ChatClient client)
	{
		this.client = client;
	}

	abstract void connect();

	abstract void onConnected(ChannelHandle channelHandle);

	abstract void onConnectionFailed(ServiceError reason);

	abstract void onDisconnected(ServiceError reason);

	void setState(ClientState state)
	{
		if (ChatClient.log.isEnabled()) ChatClient.log.trace("Updating state from " + client.state + " to " + state);
		client.state = state;
	}
}
