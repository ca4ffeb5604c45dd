package app.action;

import app.card.CardList;
import app.client2.GameModel;
import app.client2.Table;
import app.convert.CardListConverter;
import messages.CommunityCardsBroadcast;

/**
 * Deals community cards: they are added to the table's board and the change listeners are told the
 * whole board.
 */
public class CardsUpdateHandler extends GameAction
{
	private CommunityCardsBroadcast request;

	public CardsUpdateHandler(CommunityCardsBroadcast message, GameModel state)
	{
		super(state);
		this.request = message;
	}

	@Override
	void execute()
	{
		Table table = getGameContext().getTableState(request.getSessionId());
		CardList cards = new CardListConverter().convertCards(request.getCards());
		table.addCommunityCards(cards);
		table.getChangeListeners().onItemSelected(table.getCommunityCards());
	}
}
