/*
 * Sorts cash-game rows alphabetically by table name, ignoring case.
 */
package game.sort;

import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;
import app.sessions.SessionComparator;

public class TalroTixNameComparator extends SessionComparator
{
	public int compareGames(LobbyRow g1, LobbyRow g2)
	{
		// Lower-casing both names, with the default locale, makes "Alpha" and "alpha" compare
		// equal.
		return g1.getAttributes().getString(LobbyKey.CASH_GAME_TABLE_NAME).toLowerCase().compareTo(g2.getAttributes().getString(LobbyKey.CASH_GAME_TABLE_NAME).toLowerCase());
	}

	@Override
	public int compareItems(Object o1, Object o2)
	{
		return compareGames((LobbyRow)o1, (LobbyRow)o2);
	}
}
