/*
 * Orders lobby rows by their small blind through compareGames; compareItems casts both items to
 * LobbyRow, so any other item type throws ClassCastException.
 */
package game.sort;

import app.lobby3.LobbyRow;
import app.sessions.SessionComparator;

public class VariationComparator extends SessionComparator
{
	public int compareGames(LobbyRow g1, LobbyRow g2)
	{
		// Ascending, so the smallest small blind comes first.
		return g1.getTalroTixSmallBlind().compareTo(g2.getTalroTixSmallBlind());
	}

	@Override
	public int compareItems(Object o1, Object o2)
	{
		return compareGames((LobbyRow)o1, (LobbyRow)o2);
	}
}
