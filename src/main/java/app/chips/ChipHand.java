/*
 * Holds a fixed array of pot amounts taken from a list, compares and hashes by value through
 * ValueComparison and HashCalculator, and maps each amount to a ChipId through ChipDenominations.
 */
package app.chips;

import app.i18n.Credits;
import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChipHand implements ValueProvider
{
	private Credits[] amounts;
	/**
	 * -1 marks a hash not yet computed; amounts is never reassigned after construction, so a
	 * computed value stays valid.
	 */
	private int hashCache = -1;

	ChipHand(List pots)
	{
		// Every element of pots must be a Credits, or toArray throws ArrayStoreException.
		amounts = (Credits[]) pots.toArray(new Credits[pots.size()]);
	}

	public ChipId[] getChips()
	{
		return toChips(amounts);
	}

	@Override
	public boolean equals(Object o)
	{
		return ValueComparison.sameValues(this, o);
	}

	private void computeHash()
	{
		hashCache = HashCalculator.computeHash(this);
	}

	@Override
	public int hashCode()
	{
		if (hashCache == -1) {
			computeHash();
		}
		return hashCache;
	}

	@Override
	public String toString()
	{
		return amounts.toString();
	}

	/**
	 * Returns a new list each call, so callers cannot change the amounts.
	 */
	public List getValues()
	{
		List l = new ArrayList();
		Collections.addAll(l,amounts);
		return l;
	}

	private ChipId[] toChips(Credits[] amounts)
	{
		ChipId[] chipSources = new ChipId[amounts.length];
		for (int i = 0; i < chipSources.length; i++) {
			chipSources[i] = toChip(amounts[i]);
		}
		return chipSources;
	}

	private ChipId toChip(Credits amount)
	{
		return ChipDenominations.getInstance().chipFor(amount);
	}
}
