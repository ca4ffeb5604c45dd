package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.events2.ModelEvent;
import messages.HurryUpIndication;
import messaging.EventBus;
import poker.net.request.HurryUpAcknowledgementRequest;

/**
 * The server asks the idle client to act: the wake-up sound plays and the request is
 * acknowledged.
 */
public class ViewInitHandler extends GameAction
{
	private EventBus eventBus;
	private HurryUpIndication request;

	public ViewInitHandler(EventBus eventBus, HurryUpIndication request, GameModel context)
	{
		super(context);
		this.eventBus = eventBus;
		this.request = request;
	}

	@Override
	void execute()
	{
		Table table = getGameContext().getTableState(request.getSessionId());
		table.getChangeListeners().onHide();
		eventBus.post(request.getSessionId(), new ModelEvent(new HurryUpAcknowledgementRequest()));
	}
}
