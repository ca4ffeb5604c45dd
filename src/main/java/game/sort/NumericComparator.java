/*
 * Orders rows by seated player count, smallest first.
 */
package game.sort;

import app.lobby3.LobbyRow;
import app.sessions.SessionComparator;

public class NumericComparator extends SessionComparator
{
	public int compareGames(LobbyRow g1, LobbyRow g2)
	{
		// g1 is compared to g2 in natural order, so a row with 3 seated players sorts before one
		// with 7.
		return Integer.valueOf(g1.getSeatedPlayers()).compareTo(Integer.valueOf(g2.getSeatedPlayers()));
	}

	@Override
	public int compareItems(Object o1, Object o2)
	{
		return compareGames((LobbyRow)o1, (LobbyRow)o2);
	}
}
