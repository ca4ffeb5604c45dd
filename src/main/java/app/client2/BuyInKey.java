package app.client2;

import app.i18n.MonetaryType;
import game.rules.BettingType;

/**
 * Key of the {@link BuyInCache}: a betting type with a currency. Two keys are equal when both
 * parts are equal, so a cached buy-in is found again for any table of the same kind.
 */
public class BuyInKey
{
    private final BettingType bettingType;
    private final MonetaryType currency;

    public BuyInKey(BettingType bettingType, MonetaryType currency)
    {
        this.bettingType = bettingType;
        this.currency = currency;
    }

    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuyInKey)) {
            return false;
        }
        BuyInKey other = (BuyInKey) obj;
        return same(bettingType, other.bettingType) && same(currency, other.currency);
    }

    public int hashCode()
    {
        return 31 * (bettingType == null ? 0 : bettingType.hashCode())
            + (currency == null ? 0 : currency.hashCode());
    }

    public String toString()
    {
        return bettingType + "/" + currency;
    }

    private static boolean same(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }
}
