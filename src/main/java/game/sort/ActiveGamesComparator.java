/*
 * Orders lobby rows by average pot, largest first, for the session sorting code.
 */
package game.sort;

import app.lobby3.LobbyRow;
import app.sessions.SessionComparator;

public class ActiveGamesComparator extends SessionComparator
{
	public int compareGames(LobbyRow g1, LobbyRow g2)
	{
		// Comparing g2 against g1 reverses the natural ascending order, so the larger pot sorts
		// first.
		return g2.getTalroTixAveragePot().compareTo(g1.getTalroTixAveragePot());
	}

	@Override
	public int compareItems(Object o1, Object o2)
	{
		return compareGames((LobbyRow)o1, (LobbyRow)o2);
	}
}
