/*
 * Sorts rows that the supplied filter accepts ahead of rows it rejects, and tests each row through
 * the table session id built from its id.
 */
package game.sort;

import app.lobby.actions.LobbyQueryFilter;
import app.lobby3.LobbyRow;
import app.sessions.SessionComparator;
import app.sessions.SessionId;

public class FavoriteComparator extends SessionComparator
{
	private final LobbyQueryFilter favoriteFilter;

	public FavoriteComparator(LobbyQueryFilter subTagFilter)
	{
		favoriteFilter = subTagFilter;
	}

	public int compareGames(LobbyRow g1, LobbyRow g2)
	{
		// Each row id is wrapped as a table session id because the filter tests session ids, not
		// rows.
		SessionId sessionId = SessionId.forTable(g1.getId());
		boolean isFavorite1 = favoriteFilter.accepts(sessionId);
		sessionId = SessionId.forTable(g2.getId());
		boolean isFavorite2 = favoriteFilter.accepts(sessionId);
		// Two favorites or two non-favorites compare equal.
		if (isFavorite1 == isFavorite2)
			return 0;
		if (isFavorite1 && !isFavorite2)
			return -1;
		return 1;
	}

	@Override
	public int compareItems(Object o1, Object o2)
	{
		return compareGames((LobbyRow)o1, (LobbyRow)o2);
	}
}
