package app.action;

import app.card.CardList;
import app.client2.Table;
import app.convert.CardListConverter;

import java.util.List;

/**
 * Brings a table's community cards in line with a full list from the server (a state snapshot or
 * an all-in sequence). The board is replaced only when it differs, so unchanged boards fire
 * nothing.
 */
public class CardUpdateHandler
{
	public void applyCardUpdate(Table table, List cards)
	{
		CardList board = new CardListConverter().convertCards(cards);
		if (!board.equals(table.getCommunityCards()))
		{
			table.resetCommunityCards();
			table.addCommunityCards(board);
		}
	}
}
