package app.action;

import app.client2.ClientInfo;
import app.client2.GameModel;
import app.client2.Table;
import messages.ChangeCardsResponse;

/**
 * Answer to the change-cards request. Result 0 accepts the swap; any other result drops the
 * chosen cards so the player can choose again.
 */
public class ChangeCardsHandler extends GameAction
{
	private ChangeCardsResponse request;

	public ChangeCardsHandler(ChangeCardsResponse message, GameModel state)
	{
		super(state);
		this.request = message;
	}

	@Override
	void execute()
	{
		Table table = getGameContext().getTableState(request.getSessionId());
		ClientInfo deck = table.getDeckState();
		deck.setPendingRequest(false);
		if (request.getResult().getValue() != 0)
			deck.clearSwapCards();
	}
}
