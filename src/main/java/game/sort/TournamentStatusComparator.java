/*
 * Orders tournament rows by status through a fixed ranking list, with OPEN first and UNAVAILABLE
 * last. Each row's status is read from its attributes and ranked by its list index.
 */
package game.sort;

import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;
import app.sessions.SessionComparator;
import tournament.model.TournamentStatus;

import java.util.ArrayList;

public class TournamentStatusComparator extends SessionComparator
{
	/**
	 * A status's position is its rank, from OPEN at 0 to UNAVAILABLE at 9, so a new status must be
	 * inserted where it should sort.
	 */
	private ArrayList statuses;

	public TournamentStatusComparator()
	{
		statuses = new ArrayList();

		statuses.add(TournamentStatus.OPEN);
		statuses.add(TournamentStatus.ANNOUNCED);
		statuses.add(TournamentStatus.RUNNING);
		statuses.add(TournamentStatus.CANCELLED);
		statuses.add(TournamentStatus.FROZEN);
		statuses.add(TournamentStatus.FINISHED);
		statuses.add(TournamentStatus.ACTIVE);
		statuses.add(TournamentStatus.INACTIVE);
		statuses.add(TournamentStatus.INACTIVATING);
		statuses.add(TournamentStatus.UNAVAILABLE);
	}

	public int compareGames(LobbyRow g1, LobbyRow g2)
	{
		TournamentStatus t1 = g1.getAttributes().getTournamentStatus(LobbyKey.TOURNAMENT_STATUS);
		TournamentStatus t2 = g2.getAttributes().getTournamentStatus(LobbyKey.TOURNAMENT_STATUS);
		// These checks run only with assertions enabled; without them, an unlisted or missing
		// status gets -1 and sorts ahead of OPEN.
		assert(statuses.indexOf(t1) != -1);
		assert(statuses.indexOf(t2) != -1);
		if (statuses.indexOf(t1) == statuses.indexOf(t2)) return 0;
		// Example: RUNNING at index 2 against CANCELLED at index 3 returns -1.
		if (statuses.indexOf(t1) < statuses.indexOf(t2))
			return -1;
		return 1;
	}

	@Override
	public int compareItems(Object o1, Object o2)
	{
		return compareGames((LobbyRow)o1, (LobbyRow)o2);
	}
}
