package app.client2;

import app.log.Logger2;
import app.i18n.Credits;

import java.util.HashMap;
import java.util.Map;

/** 
 * Caches default buy-in amounts, stored as a number of small bets and
 * keyed by betting type and currency.
 */
public class BuyInCache 
{
    /**
     * Maps each BuyInKey to an Integer multiple of the player's effective max buy-in. Lookups rely
     * on BuyInKey equals and hashCode.
     */
    private final Map cache = new HashMap();

    /** 
     * Returns the cached default buy-in for the player's betting type and
     * currency, or {@link Credits#UNKNOWN} when nothing is cached.
     */
    public Credits getDefaultBuyIn(TablePlayer player)
    {
        BuyInKey key = new BuyInKey(player.getBettingType(), player.getCurrency());
        Credits smallBet = player.getSmallStake();
        Integer bigBlinds = (Integer)cache.get(key);
        return (bigBlinds == null)
            ? Credits.UNKNOWN
            : smallBet.multiply(bigBlinds.intValue());
    }

    /**
     * Stores the default buy-in for the player's betting type and currency;
     * null or unknown amounts are ignored.
     */
    public void putDefaultBuyIn(TablePlayer player, Credits buyIn) 
    {
        if (buyIn == null || buyIn.isUnknown()) {
            return;
        }
        BuyInKey key = new BuyInKey(player.getBettingType(), player.getCurrency());
        Credits smallBet = player.getSmallStake();
        // The player's unit must be non-zero. A buy-in of 100 with a unit of 2 stores 50.
        int smallBets = Math.round(
            buyIn.getAmount() / smallBet.getAmount());
        cache.put(key, smallBets);
        Logger2.getInstance().verbose(this,
            "Adding value for " + key.toString() + " to DEFAULT "
            + "BUY-IN cache: " + buyIn + " ("
            + smallBets
            + " Small Bets)");
    }
}
