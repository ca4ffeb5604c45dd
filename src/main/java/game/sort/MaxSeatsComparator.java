/*
 * Orders cash-game rows by the maximum seat count in their attributes, largest tables first.
 */
package game.sort;

import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;
import app.sessions.SessionComparator;

public class MaxSeatsComparator extends SessionComparator
{
	public int compareGames(LobbyRow g1, LobbyRow g2)
	{
		int s1 = g1.getAttributes().getInt(LobbyKey.CASH_GAME_MAX_SEATS);
		int s2 = g2.getAttributes().getInt(LobbyKey.CASH_GAME_MAX_SEATS);
		if (s1 == s2) return 0;
		// Example: a ten-seat row against a six-seat row returns -1, so the ten-seat row comes
		// first.
		if (s1 > s2)
			return -1;
		return 1;
	}

	@Override
	public int compareItems(Object o1, Object o2)
	{
		return compareGames((LobbyRow)o1, (LobbyRow)o2);
	}
}
