/*
 * Routes action queries and player-leave messages through the shared AdapterFactory, using a
 * different wrap method for each type, and runs the returned wrapper straight away.
 */
package app.adapter;

import app.message.PlayerPayloadMessage;
import app.payment2.JoinedQuery;

public class TableEventHandler extends DefaultMessageHandler
{
	private AdapterFactory adapterFactory;

	public TableEventHandler(AdapterFactory adapterFactory)
	{
		this.adapterFactory = adapterFactory;
	}

	public void handleAction(JoinedQuery message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleLeave(PlayerPayloadMessage message)
	{
		adapterFactory.wrapTertiary(message).run();
	}
}
