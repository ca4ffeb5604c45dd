/*
 * Orders rows by their combination of betting type and game type, ranked by position in a fixed
 * list of GameLimitKey entries, from no-limit TEXAS_HOLDEM down to limit FIVE_CARD_DRAW. Each
 * comparison builds a key from each row and looks up its index.
 */
package game.sort;

import app.lobby3.LobbyRow;
import app.sessions.SessionComparator;
import game.rules.BettingType;
import game.rules.GameType;

import java.util.ArrayList;

public class GameTypeOrderComparator extends SessionComparator
{
	/**
	 * The index in this list is the rank, and lookups rely on GameLimitKey.equals, so a new
	 * combination must be inserted where it should sort.
	 */
	private ArrayList gameLimitOrder;

	public GameTypeOrderComparator()
	{
		gameLimitOrder = new ArrayList();

		gameLimitOrder.add(new GameLimitKey(BettingType.NO_LIMIT, GameType.TEXAS_HOLDEM));
		gameLimitOrder.add(new GameLimitKey(BettingType.POT_LIMIT, GameType.TEXAS_HOLDEM));
		gameLimitOrder.add(new GameLimitKey(BettingType.LIMIT, GameType.TEXAS_HOLDEM));
		gameLimitOrder.add(new GameLimitKey(BettingType.POT_LIMIT, GameType.OMAHA_HI));
		gameLimitOrder.add(new GameLimitKey(BettingType.LIMIT, GameType.OMAHA_HI));
		gameLimitOrder.add(new GameLimitKey(BettingType.POT_LIMIT, GameType.OMAHA_HI_LO));
		gameLimitOrder.add(new GameLimitKey(BettingType.LIMIT, GameType.OMAHA_HI_LO));
		gameLimitOrder.add(new GameLimitKey(BettingType.LIMIT, GameType.SEVEN_CARD_STUD));
		gameLimitOrder.add(new GameLimitKey(BettingType.LIMIT, GameType.SEVEN_CARD_STUD_HI_LO));
		gameLimitOrder.add(new GameLimitKey(BettingType.POT_LIMIT, GameType.FIVE_CARD_DRAW));
		gameLimitOrder.add(new GameLimitKey(BettingType.LIMIT, GameType.FIVE_CARD_DRAW));

	}

	public int compareGames(LobbyRow g1, LobbyRow g2)
	{
		// GameLimitKey takes the betting type first and the game type second.
		GameLimitKey key1 = new GameLimitKey(g1.getBettingType(), g1.getGameType());
		GameLimitKey key2 = new GameLimitKey(g2.getBettingType(), g2.getGameType());
		int order1 = gameLimitOrder.indexOf(key1);
		int order2 = gameLimitOrder.indexOf(key2);
		// combinations not in the list sort last
		if (order1 == -1)
		{
			// Using size(), which is 11, places unknown combinations after the last listed entry
			// at index 10, and any two unknown ones compare equal.
			order1 = gameLimitOrder.size();
		}
		if (order2 == -1)
		{
			order2 = gameLimitOrder.size();
		}
		if (order1 == order2) return 0;
		// Example: pot-limit hold'em at index 1 against limit OMAHA_HI at index 4 returns -1.
		if (order1 < order2)
			return -1;
		return 1;
	}

	@Override
	public int compareItems(Object o1, Object o2)
	{
		return compareGames((LobbyRow)o1, (LobbyRow)o2);
	}
}
