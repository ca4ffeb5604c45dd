/*
 * Represents a player's hand as a CardList, copied from the caller when the hand is built.
 * getCards returns the cards as a fresh array. Equality and a lazily cached hash go through the
 * common helpers, with the CardList as the only value.
 */
package app.card;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.List;

public class Hand implements ValueProvider {

	/**
	 * Starts empty, so the no-argument constructor gives a hand with zero cards.
	 */
	private CardList	cards		= new CardList();

	/**
	 * -1 means the hash has not been computed; no method of Hand replaces cards after
	 * construction.
	 */
	private int			cachedHash	= -1;

	/*****************************************************************************
	 *  Constructor
	 *****************************************************************************/
	public Hand(final CardList cards) {
		// Copies the argument, so later changes to the caller's CardList do not reach this hand.
		this();
		this.cards = new CardList(cards);
	}

	/*****************************************************************************
	 *  Empty hand
	 *****************************************************************************/
	public Hand() {
	}

	public Card[] getCards() {
		// Builds a new array on each call, so callers cannot alter the hand's list through it.
		final Card[] someCards = new Card[cards.size()];
		for (int i = 0; i < cards.size(); i++) {
			someCards[i] = cards.get(i);
		}
		return someCards;
	}

	/*****************************************************************************
	 * @see ValueProvider#getValues()
	 *****************************************************************************/
	public List getValues() {
		final List result = new ArrayList();
		result.add(cards);
		return result;
	}

	public boolean equals(final Object object) {
		return ValueComparison.sameValues(this, object);
	}

	private void computeHash() {
		cachedHash = HashCalculator.computeHash(this);
	}

	public int hashCode() {
		if (cachedHash == -1) {
			computeHash();
		}
		return cachedHash;
	}
}
