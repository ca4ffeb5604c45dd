/*
 * Runnable that, when the executor runs it, hands the stored channel handle to whichever state is
 * current then.
 */
package app.chat.client;

import app.channel.ChannelHandle;

class ConnectedTask implements Runnable
{
	final ChatClient client;
	final ChannelHandle indication;

	ConnectedTask(ChatClient client, ChannelHandle indication)
	{
		this.client = client;
		this.indication = indication;
	}

	@Override
	public void run()
	{
		client.state.onConnected(indication);
	}
}
