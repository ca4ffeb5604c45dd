package app.action;

import app.client2.ClientInfo;
import app.client2.GameModel;
import app.client2.Table;
import app.sessions.SessionId;
import messages.SitOutResponse;
import messaging.EventBus;

/**
 * Answer to the sit-out request. Result 0 is success: the client sits out and, as with the
 * sit-down response, the answer is passed on to the upbound adapter. Otherwise the sit-out wish is
 * dropped.
 */
public class HandCompleteHandler extends GameAction
{
	private SitOutResponse request;
	private EventBus eventBus;

	public HandCompleteHandler(SitOutResponse request, EventBus eventBus, GameModel context)
	{
		super(context);
		this.request = request;
		this.eventBus = eventBus;
	}

	@Override
	void execute()
	{
		Table table = getGameContext().getTableState(request.getSessionId());
		ClientInfo deck = table.getDeckState();
		if (request.result.getValue() == 0)
		{
			deck.setSittingOut(true);
			eventBus.post(SessionId.indiaUpboundDataAdapter(), request);
		}
		else
		{
			deck.setWantsToSitOut(false);
		}
	}
}
