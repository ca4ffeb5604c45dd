/*
 * Pairs a monetary type with a currency category as an immutable value, with shared constants for
 * common combinations and predicates that each test one of the two halves. Equality compares both
 * fields, the hash is computed once on demand and cached, and getValues returns the same two
 * fields, category first, for the ValueProvider contract.
 */
package app.i18n;

import common.HashCalculator;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.List;

public final class Wallet
    implements ValueProvider
{
    public static final Wallet NULL = new Wallet(MonetaryType.NULL, CurrencyType.NULL);

    public static final Wallet DONT_CARE = new Wallet(MonetaryType.DONT_CARE, CurrencyType.DONT_CARE);

    /**
     * Tournament chips carry no currency, so their category is the NULL currency type.
     */
    public static final Wallet TOURNAMENT_CHIPS = new Wallet(MonetaryType.TOURNAMENT_CHIPS, CurrencyType.NULL);

    public static final Wallet REAL_MONEY = new Wallet(MonetaryType.REAL_MONEY, CurrencyType.USD);

    private final MonetaryType type;

    private final CurrencyType category;

    /**
     * -1 means the hash has not been computed yet; if the computed hash is itself -1, hashCode
     * computes it again on every call.
     */
    private int hash = -1;

    public Wallet(MonetaryType type, CurrencyType category)
    {
        super();
        this.type = type;
        this.category = category;
    }

    /**
     * Tests identity, not equality, so a Wallet newly built from the two NULL types still counts
     * as specified; isDontCare, by contrast, uses equals.
     */
    public boolean isSpecified()
    {
        return this != NULL;
    }

    public boolean isDontCare()
    {
        return equals(DONT_CARE);
    }

    private void computeHash()
    {
        hash = HashCalculator.computeHash(this);
    }

    public int hashCode()
    {
        if (hash == -1)
            computeHash();

        return hash;
    }

    public boolean equals(Object o)
    {
        if (o == this)
            return true;

        if (o instanceof Wallet)
            return ((Wallet) o).type == this.type && ((Wallet) o).category.equals(this.category);

        return false;
    }

    public String toString()
    {
        return "[" + type + "," + category + "]";
    }

    /**
     * @see common.ValueProvider#getValues()
     */
    public List getValues()
    {
        List list = new ArrayList();
        list.add(category);
        list.add(type);
        return list;
    }

    public boolean isEuro()
    {
        return category.equals(CurrencyType.EUR);
    }

    public boolean isUsd()
    {
        return category.equals(CurrencyType.USD);
    }

    public boolean isRealMoney()
    {
        return type.equals(MonetaryType.REAL_MONEY);
    }

    public boolean isPlayMoney()
    {
        return type.equals(MonetaryType.PLAY_MONEY);
    }

    public boolean isTournamentChips()
    {
        return type.equals(MonetaryType.TOURNAMENT_CHIPS);
    }

    public String getCategoryName()
    {
        return category.getCode();
    }

    public MonetaryType getType()
    {
        return type;
    }

    public CurrencyType getCategory()
    {
        return category;
    }
};
