/*
 * Runnable that delivers a connect failure reason to the client's state as it is at run time, not
 * at creation.
 */
package app.chat.client;

import app.channel.ServiceError;

class ConnectionFailedTask implements Runnable
{
	final ChatClient client;
	final ServiceError reason;

	ConnectionFailedTask(ChatClient client, ServiceError reason)
	{
		this.client = client;
		this.reason = reason;
	}

	@Override
	public void run()
	{
		client.state.onConnectionFailed(reason);
	}
}
