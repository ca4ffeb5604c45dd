/*
 * Orders rows by betting type: no-limit first, then pot-limit, then limit.
 */
package game.sort;

import app.lobby3.LobbyRow;
import app.sessions.SessionComparator;
import game.rules.BettingType;

import java.util.ArrayList;

public class LimitTypeComparator extends SessionComparator
{
	/**
	 * An entry's position, 0 to 2, is its sort rank.
	 */
	private ArrayList limitTypes;

	public LimitTypeComparator()
	{
		limitTypes = new ArrayList();

		limitTypes.add(BettingType.NO_LIMIT);
		limitTypes.add(BettingType.POT_LIMIT);
		limitTypes.add(BettingType.LIMIT);
	}

	public int compareGames(LobbyRow g1, LobbyRow g2)
	{
		BettingType t1 = g1.getBettingType();
		BettingType t2 = g2.getBettingType();
		// These checks run only with assertions enabled; without them, an unlisted type gets -1
		// and sorts first.
		assert(limitTypes.indexOf(t1) != -1);
		assert(limitTypes.indexOf(t2) != -1);
		if (limitTypes.indexOf(t1) == limitTypes.indexOf(t2)) return 0;
		// Example: pot-limit at index 1 against limit at index 2 returns -1.
		if (limitTypes.indexOf(t1) < limitTypes.indexOf(t2))
			return -1;
		return 1;
	}

	@Override
	public int compareItems(Object o1, Object o2)
	{
		return compareGames((LobbyRow)o1, (LobbyRow)o2);
	}
}
