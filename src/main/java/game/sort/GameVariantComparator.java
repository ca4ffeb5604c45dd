/*
 * Orders lobby rows by buy-in through compareGames; compareItems casts both items to LobbyRow, so
 * any other item type throws ClassCastException.
 */
package game.sort;

import app.lobby3.LobbyRow;
import app.sessions.SessionComparator;

public class GameVariantComparator extends SessionComparator
{
	public int compareGames(LobbyRow g1, LobbyRow g2)
	{
		// Ascending, so the lowest buy-in sorts first.
		return g1.getBuyIn().compareTo(g2.getBuyIn());
	}

	@Override
	public int compareItems(Object o1, Object o2)
	{
		return compareGames((LobbyRow)o1, (LobbyRow)o2);
	}
}
