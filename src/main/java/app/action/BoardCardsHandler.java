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
 * The client's new cards after a draw: the discarded cards leave the hand, the new ones join it,
 * and the change is logged.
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

		CardList hand = new CardList(player.getBuyIn());
		Card[] gone = discarded.toArray();
		for (int i = 0; i < gone.length; i++)
			hand.remove(gone[i]);
		player.setBuyIn(hand.plus(received));
		deck.clearSwapCards();

		table.getPot().onItemRangeChanged(player, discarded, received);
	}
}
