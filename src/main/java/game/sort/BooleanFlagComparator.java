/*
 * Puts registered rows ahead of unregistered ones, and rows with the same flag compare equal.
 */
package game.sort;

import app.lobby3.LobbyRow;
import app.sessions.SessionComparator;

public class BooleanFlagComparator extends SessionComparator
{
	public int compareGames(LobbyRow g1, LobbyRow g2)
	{
		boolean t1 = g1.isRegistered();
		boolean t2 = g2.isRegistered();
		if (t1 == t2) return 0;
		// Only a registered g1 against an unregistered g2 returns -1, and the remaining case falls
		// through to 1.
		if (t1 && !t2)
			return -1;
		return 1;
	}

	@Override
	public int compareItems(Object o1, Object o2)
	{
		return compareGames((LobbyRow)o1, (LobbyRow)o2);
	}
}
