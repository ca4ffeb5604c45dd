/*
 * Orders rows by start time at minute precision, earliest first.
 */
package game.sort;

import app.lobby3.LobbyRow;
import app.sessions.SessionComparator;
import time.Timestamp;

public class StakesComparator extends SessionComparator
{
	public int compareGames(LobbyRow g1, LobbyRow g2)
	{
		Timestamp ts1 = g1.getStartTime();
		Timestamp ts2 = g2.getStartTime();
		// Truncating to the minute makes two starts at 12 and 48 seconds past the same minute
		// compare equal.
		Timestamp m1 = ts1.truncateToMinute();
		Timestamp m2 = ts2.truncateToMinute();
		if (m1.getMillis() == m2.getMillis()) return 0;
		if (m1.getMillis() < m2.getMillis())
			return -1;
		return 1;
	}

	@Override
	public int compareItems(Object o1, Object o2)
	{
		return compareGames((LobbyRow)o1, (LobbyRow)o2);
	}
}
