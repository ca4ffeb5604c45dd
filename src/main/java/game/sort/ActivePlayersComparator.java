/*
 * Orders lobby rows by hands per hour, highest first.
 */
package game.sort;

import app.lobby3.LobbyRow;
import app.sessions.SessionComparator;

public class ActivePlayersComparator extends SessionComparator
{
	public int compareGames(LobbyRow g1, LobbyRow g2)
	{
		// The arguments are swapped, g2 against g1, which reverses the natural order so busier
		// rows come first.
		return g2.getTalroTixHandsPerHour().compareTo(g1.getTalroTixHandsPerHour());
	}

	@Override
	public int compareItems(Object o1, Object o2)
	{
		return compareGames((LobbyRow)o1, (LobbyRow)o2);
	}
}
