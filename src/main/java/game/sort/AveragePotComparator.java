/*
 * Orders lobby rows by flop percentage, highest first.
 */
package game.sort;

import app.lobby3.LobbyRow;
import app.sessions.SessionComparator;

public class AveragePotComparator extends SessionComparator
{
	public int compareGames(LobbyRow g1, LobbyRow g2)
	{
		// Boxing both int percentages lets Integer.compareTo do the comparison, and comparing g2
		// first sorts descending, so 45 comes before 30.
		return Integer.valueOf(g2.getTalroTixFlopPercentage()).compareTo(Integer.valueOf(g1.getTalroTixFlopPercentage()));
	}

	@Override
	public int compareItems(Object o1, Object o2)
	{
		return compareGames((LobbyRow)o1, (LobbyRow)o2);
	}
}
