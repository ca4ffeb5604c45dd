package app.poker.query;

/**
 * A betting limit and a game, e.g. no-limit with Texas hold'em: one quick-seat game choice. Two
 * pairs are equal when both parts are.
 */
public class GameTypePair {

	private final QueryNodeData limitType;
	private final QueryNodeData gameType;

	public GameTypePair(QueryNodeData limitType, QueryNodeData gameType) {
		this.limitType = limitType;
		this.gameType = gameType;
	}

	public boolean equals(Object other) {
		if (!(other instanceof GameTypePair)) {
			return false;
		}
		GameTypePair that = (GameTypePair) other;
		return limitType == that.limitType && gameType == that.gameType;
	}

	public int hashCode() {
		return 31 * (limitType == null ? 0 : limitType.hashCode()) + (gameType == null ? 0 : gameType.hashCode());
	}
}
