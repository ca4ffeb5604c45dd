package app.chips;

import app.i18n.Credits;
import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An immutable set of pot amounts. Equality and hash are value-based.
 */
public class ChipHand implements ValueProvider
{
	private Credits[] cards;
	/**
	 * -1 marks an uncomputed hash. A hash that really is -1 gets recomputed on every call.
	 */
	private int hashCache = -1;

	ChipHand(List pots)
	{
		// Copies the list, so later changes to pots do not affect this hand.
		cards = (Credits[]) pots.toArray(new Credits[pots.size()]);
	}

	public ChipId[] getChips()
	{
		return toChips(cards);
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
		return cards.toString();
	}

	/**
	 * Returns a new list each call, so callers cannot change the cards.
	 */
	public List getValues()
	{
		List l = new ArrayList();
		Collections.addAll(l,cards);
		return l;
	}

	private ChipId[] toChips(Credits[] cards)
	{
		ChipId[] chipSources = new ChipId[cards.length];
		for (int i = 0; i < chipSources.length; i++) {
			chipSources[i] = toChip(cards[i]);
		}
		return chipSources;
	}

	private ChipId toChip(Credits card)
	{
		return ChipDenominations.getInstance().chipFor(card);
	}
}
