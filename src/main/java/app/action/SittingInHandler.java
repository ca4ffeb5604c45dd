package app.action;

import app.client2.GameModel;
import app.client2.Table;
import messages.MuckDecisionIndication;

/**
 * The client may show or muck: the deck state's muck option opens the show/muck dialog.
 */
public class SittingInHandler extends GameAction
{
	private MuckDecisionIndication request;

	public SittingInHandler(MuckDecisionIndication message, GameModel state)
	{
		super(state);
		this.request = message;
	}

	@Override
	void execute()
	{
		Table table = getGameContext().getTableState(request.getSessionId());
		table.getDeckState().setMuckOption(true);
	}
}
