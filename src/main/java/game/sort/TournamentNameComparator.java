/*
 * Sorts tournament rows alphabetically by tournament name, ignoring case.
 */
package game.sort;

import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;
import app.sessions.SessionComparator;

public class TournamentNameComparator extends SessionComparator
{
	public int compareGames(LobbyRow g1, LobbyRow g2)
	{
		// Both names are lower-cased with the default locale before compareTo, so case differences
		// give 0.
		return g1.getAttributes().getString(LobbyKey.TOURNAMENT_NAME).toLowerCase().compareTo(g2.getAttributes().getString(LobbyKey.TOURNAMENT_NAME).toLowerCase());
	}

	@Override
	public int compareItems(Object o1, Object o2)
	{
		return compareGames((LobbyRow)o1, (LobbyRow)o2);
	}
}
