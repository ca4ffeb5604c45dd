/*
 * Waits for the channel's answer to a connect request. A connected indication moves the client to
 * ConnectedState and passes the channel handle to each observer's onChange. A failure or a
 * disconnect moves it back to UnconnectedState and calls onClose on each observer. Further connect
 * requests are logged and ignored, so a second connect() does not call the transport again.
 */
package app.chat.client;

import app.channel.ChannelHandle;
import app.channel.ServiceError;
import events2.Observer;

/**
 * State while the connection to the service is pending.
 */
class ConnectingState extends ClientState
{
	final ChatClient client5;

	ConnectingState(ChatClient client)
	{
		super(client);

		client5 = client;
	}

	@Override
	void connect()
	{
		ChatClient.log.info("Connect request in connecting state");
	}

	@Override
	void onConnected(ChannelHandle indication)
	{
		if (ChatClient.log.isEnabled()) ChatClient.log.trace("Connected");
		// Switching before notifying means observers already see the client in its connected
		// state.
		setState(new ConnectedState(client5));
		for (Object listener : client5.listeners)
		{
			((Observer) listener).onChange(indication);
		}
	}

	@Override
	void onConnectionFailed(ServiceError reason)
	{
		if (ChatClient.log.isEnabled()) ChatClient.log.trace("Connection failed [" + reason + "]");
		setState(new UnconnectedState(client5));
		for (Object listener : client5.listeners)
		{
			((Observer) listener).onClose();
		}
	}

	@Override
	void onDisconnected(ServiceError reason)
	{
		if (ChatClient.log.isEnabled()) ChatClient.log.trace("Disconnected [" + reason + "]");
		setState(new UnconnectedState(client5));
		for (Object listener : client5.listeners)
		{
			((Observer) listener).onClose();
		}
	}

	@Override
	public String toString()
	{
		return "connecting";
	}
}
