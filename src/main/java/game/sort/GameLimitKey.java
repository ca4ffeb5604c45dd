/*
 * Pairs a betting type with a game type so that a combination can be found in a list through
 * equals.
 */
package game.sort;

import game.rules.BettingType;
import game.rules.GameType;

class GameLimitKey
{
	private GameType gameType;
	private BettingType limit;

	public GameLimitKey(BettingType limit, GameType gameType)
	{
		this.gameType = gameType;
		this.limit = limit;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof GameLimitKey)) return false;
		GameLimitKey otherKey = (GameLimitKey)obj;
		// Both parts are compared by reference, so keys match only when they hold the same
		// instances.
		return (gameType == otherKey.gameType && limit == otherKey.limit);
	}

	@Override
	public int hashCode()
	{
		// constant hash; only equals() is used for list lookups
		return 0;
	}
}
