/*
 * Keeps an ordered list of Card objects and refuses to add a visible card that is already present,
 * while hidden cards may repeat. The backing ArrayList is created lazily by ensureList, which
 * every method touching it calls first, so a list built with the no-argument constructor stays
 * null until first use. The constructors and set-style operations (union, plus, takeLast,
 * intersect) all build new CardList objects through add, so they inherit the duplicate rule.
 * Equality and hashing go through the common ValueComparison and HashCalculator helpers, using
 * getValues.
 */
package app.card;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*****************************************************************************
 * Class that represents list of cards
 *****************************************************************************/
public class CardList implements ValueProvider {
	/**
	 * Raw list of Card objects; null until ensureList first runs.
	 */
	private List	cards;

	/*****************************************************************************
	 * Create empty list
	 *****************************************************************************/
	public CardList() {
	}

	/*****************************************************************************
	 * Copy constructor
	 *****************************************************************************/
	public CardList(final CardList cardList) {
		// Copies through add, so the new list holds the same Card references in the same order.
		final int sz = cardList.size();
		for (int i = 0; i < sz; i++) {
			this.add(cardList.get(i));
		}
	}

	/*****************************************************************************
	 *  Combine two card lists
	 *****************************************************************************/
	public CardList(final CardList cardList1, final CardList cardList2) {
		// Appends the second list after the first; a visible card present in both makes add throw
		// IllegalArgumentException.
		final int sz1 = cardList1.size();
		for (int i = 0; i < sz1; i++) {
			this.add(cardList1.get(i));
		}
		final int sz2 = cardList2.size();
		for (int i = 0; i < sz2; i++) {
			this.add(cardList2.get(i));
		}
	}

	/*****************************************************************************
	 * Create list and fill it with cards
	 *****************************************************************************/
	public CardList(final Card ... cards) {
		// Repeating a visible card among the arguments makes add throw.
		for (final Card card : cards) {
			this.add(card);
		}
	}

	/**
	 * Elements of the raw list are cast to Card, so a non-Card element throws ClassCastException.
	 */
	public CardList(List cards) {
		for (Iterator iter = cards.iterator(); iter.hasNext();) {
			Card card = (Card) iter.next();
			this.add(card);
		}
	}

	/*****************************************************************************
	 *  Set of cards that are in either list
	 *****************************************************************************/
	public static CardList union (CardList list1, CardList list2) {
		// Cards already in the result are skipped, so add never throws here; e.g. [Ah,Ks] with
		// [Ks,2c] gives [Ah,Ks,2c].
		CardList result = new CardList(list1);
		for (int i = 0; i < list2.size(); i++) {
			Card card = list2.get(i);
			if (!result.contains(card)) {
				result.add(card);
			}
		}
		return result;
	}

	public void add(final Card card) {
		ensureList();
		// Only visible cards are checked, so hidden cards, which all hold the same values, can be
		// added any number of times.
		if (card.isVisible() && this.contains(card)) {
			throw new IllegalArgumentException(
					"CardLists should never contain duplicates. List = " + this + ", card = "
							+ card);
		}
		cards.add(card);
	}

	/*****************************************************************************
	 *  Returns copy of this list without the cards of the other list
	 *****************************************************************************/
	public CardList plus(final CardList other) {
		// Returns a copy of this list from which every card equal to one in other has been
		// removed; this list is left unchanged.
		final CardList result = new CardList(this);
		final int sz = other.size();
		for (int i = 0; i < sz; i++) {
			result.remove(other.get(i));
		}
		return result;
	}

	/******************************************************************************
	 *  returns new list with the last N cards
	 ******************************************************************************/
	public CardList takeLast(final int n) {
		// The range check is only an assert; with assertions disabled, n above size() makes get
		// throw on a negative index. E.g. size 5, n = 2 copies indices 3 and 4.
		assert(n >= 0 && n <= this.size());
		final CardList result = new CardList();
		for (int i = size() - n; i < size(); i++) {
			result.add(get(i));
		}
		return result;
	}

	public void remove(final Card card) {
		ensureList();
		// Removes every equal card, not just the first, which matters for repeated hidden cards;
		// removal goes through the iterator to avoid ConcurrentModificationException.
		for (final Iterator it = cards.iterator(); it.hasNext();) {
			final Card currentCard = (Card) it.next();
			if (currentCard.equals(card)) {
				it.remove();
			}
		}
	}

	public Card get(final int i) {
		ensureList();
		// Throws IndexOutOfBoundsException for i outside 0..size()-1.
		return (Card) cards.get(i);
	}

	public int size() {
		ensureList();
		return cards.size();
	}

	public boolean equals(final Object obj) {
		return ValueComparison.sameValues(this, obj);
	}

	public int hashCode() {
		// Not cached, since add and remove can change the contents between calls.
		return HashCalculator.computeHash(this);
	}

	public String toString() {
		// Cards use Card.toString and are separated by "|", e.g. "[HEARTS,ACE|SPADES,KING]"; an
		// empty list gives "[]".
		final StringBuffer sb = new StringBuffer("[");
		final int sz = this.size();
		for (int i = 0; i < sz; i++) {
			if (i > 0) {
				sb.append("|");
			}
			sb.append(this.get(i));
		}
		sb.append("]");
		return sb.toString();
	}

	public boolean contains(final Card card) {
		ensureList();
		return cards.contains(card);
	}

	public Card[] toArray() {
		// The array is sized once, and the loop fills it in list order.
		final Card[] result = new Card[size()];
		for (int i = 0; i < size(); i++) {
			result[i] = get(i);
		}
		return result;
	}

	public CardList intersect(final CardList other) {
		final CardList result = new CardList();
		ensureList();
		// Keeps this list's order and includes only the cards that other also contains.
		for (final Iterator it = cards.iterator(); it.hasNext();) {
			final Card elem = (Card) it.next();
			if (other.contains(elem)) {
				result.add(elem);
			}
		}
		return result;
	}

	public boolean isEmpty() {
		ensureList();
		return cards.isEmpty();
	}

	public boolean allHidden() {
		ensureList();
		// An empty list has no visible card, so it returns true.
		for (Iterator iter = cards.iterator(); iter.hasNext();) {
			Card card = (Card) iter.next();
			if (card.isVisible()) {
				return false;
			}
		}
		return true;
	}

	/*****************************************************************************
	 * @see ValueProvider#getValues()
	 *****************************************************************************/
	public List getValues() {
		ensureList();

		List result = new ArrayList();
		// Wraps the backing list itself as the single value.
		result.add(cards);
		return result;
	}

	/*****************************************************************************
	 *  Lazy init
	 *****************************************************************************/
	private void ensureList() {
		if (cards == null) {
			cards = new ArrayList();
		}
	}

	/*****************************************************************************
	 *  Returns the cards as a plain list copy
	 *****************************************************************************/
	public List copyCards() {
		ensureList();
		// A new ArrayList holding the same Card references, so changes to it do not alter this
		// list.
		return new ArrayList(cards);
	}
}
