package valrinia;

import app.poker.query.QueryParser;

import game.rules.BettingType;
import game.rules.GameType;

/**
 * A table has a list of acceptable seating strategies that defines which query groups a player is eligible for match making
 * against, if any.
 */
public enum SeatingStrategy
{
    /** Will only seat against queries without an operator query (will not seat against any operator queries) */
    NETWORK_ONLY,
    /** Will seat only against operator queries for no limit Texas hold'em, and only against network queries for all other games. */
    OPERATOR_SPECIFIC_FOR_NL_HE,
    /** Will only seat against operator queries. Will not seat against any non-operator query */
    OPERATOR_SPECIFIC_ONLY;

    /**
     * @return <code>true</code> if this seating strategy matches the query. A non-matched query is ineligible for matchmaking against this table.
     */
    public boolean matches(Integer seatCount, String query, GameType gameType, BettingType bettingType)
    {
        if (NETWORK_ONLY.equals(this))
        {
            // Network-only accepts only queries the parser reports as unrestricted.
            return QueryParser.isUnrestricted(query);
        }
        if (OPERATOR_SPECIFIC_ONLY.equals(this))
        {
            // seatCount is unboxed here, so a null value throws NullPointerException.
            return QueryParser.containsSeatCount(seatCount.intValue(), query);
        }
        if (OPERATOR_SPECIFIC_FOR_NL_HE.equals(this))
        {
            // Only no-limit Texas hold'em uses the operator rule; every other game falls back to
            // the network rule.
            if (GameType.TEXAS_HOLDEM.equals(gameType) && BettingType.NO_LIMIT.equals(bettingType))
            {
                return QueryParser.containsSeatCount(seatCount.intValue(), query);
            }
            else
            {
                return QueryParser.isUnrestricted(query);
            }
        }

        // Reached only if a constant is added without a branch here.
        throw new IllegalArgumentException("A non supported strategy has somehow been chosen: " + name());
    }
}
