package app.action;

import app.card.Card;
import app.card.CardList;
import app.client2.ClientInfo;
import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.convert.CardListConverter;
import messages.CardsChangedIndication;

/**
 * The client's new cards after a draw: each discarded card's place in the hand takes the next new
 * card, and the change is logged.
 */
public class BoardCardsHandler extends GameAction
{
	private CardsChangedIndication request;

	public BoardCardsHandler(CardsChangedIndication message, GameModel state)
	{
		super(state);
		this.request = message;
	}

	@Override
	void execute()
	{
		Table table = getGameContext().getTableState(request.getSessionId());
		ClientInfo deck = table.getDeckState();
		Player player = table.getCurrentPlayer();
		CardList discarded = new CardList(deck.getPreviousSwapCards());
		CardList received = new CardListConverter().convertCards(request.getCards());

		CardList hand = new CardList();
		Card[] held = player.getCards().toArray();
		for (int i = 0, next = 0; i < held.length; i++)
			hand.add(discarded.contains(held[i]) ? received.get(next++) : held[i]);
		player.setCards(hand);
		deck.clearSwapCards();

		table.getChangeListeners().onItemRangeChanged(player, hand, received);
	}
}
