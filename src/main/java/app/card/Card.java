/*
 * Models one playing card as a rank, a suit and two flags for visibility and joker status; its
 * fields are set only inside the constructors and factories, and no method changes them
 * afterwards. Cards come from of() for a normal face-up card, from hidden() and joker() for the
 * two special kinds, and EMPTY_CARD is built once by createEmpty(). Equality and hashing are
 * handed to the common ValueComparison and HashCalculator helpers, with the card passed as a
 * ValueProvider whose getValues lists its four fields. The hash is cached after its first
 * computation.
 */
package app.card;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.List;

/*****************************************************************************
 * Immutable object that represents one card
 *****************************************************************************/
public class Card implements ValueProvider {
	
	/*****************************************************************************
	 *  Class static variables
	 *****************************************************************************/
	public static final Card EMPTY_CARD = createEmpty();

	/*****************************************************************************
	 *  Instance variables
	 *****************************************************************************/
	private Rank rank = Rank.UNDEFINED;
	/**
	 * These defaults describe a face-down, non-joker card with no rank or suit; the no-argument
	 * constructor keeps them, and the factories still assign every field explicitly.
	 */
	private Suit suit = Suit.UNDEFINED;
	private boolean joker = false; 
	private boolean visible = false;

	/**
	 * -1 marks "not yet computed"; if HashCalculator ever returns -1 itself, hashCode recomputes
	 * it on every call, which is harmless because the fields never change.
	 */
	private int cachedHash = -1;
	
	
	/*****************************************************************************
	 * Constructor
	 *****************************************************************************/
	private Card(final Rank defRank, final Suit defSuit) {
		// A card built from a rank and suit is always face up and never a joker; only the
		// factories below produce the other combinations.
		this.visible = true;
		this.joker = false;
		this.suit = defSuit;
		this.rank = defRank;
	}
	
	/*****************************************************************************
	 * Private constructor
	 *****************************************************************************/
	private Card() {
	}
	
	/*****************************************************************************
	 *  Getters
	 *****************************************************************************/
	public Rank getRank() {
		return rank;
	}
	public Suit getSuit() {
		return suit;
	}
	public boolean isJoker() {
		return joker;
	}
	public boolean isVisible() {
		return visible;
	}	
	
	/*****************************************************************************
	 * @see ValueProvider#getValues()
	 *****************************************************************************/
	public List getValues() {
		// Values are listed as rank, suit, visible, joker, with the booleans boxed so they fit in
		// the raw List.
		List result = new ArrayList();
		result.add(rank);
		result.add(suit);
		result.add(Boolean.valueOf(visible));
		result.add(Boolean.valueOf(joker));
		return result;
	}
	
	
	/*****************************************************************************
	 * Construct new card
	 *****************************************************************************/
	public static Card of(final Rank defRank, final Suit defSuit) {
		return new Card(defRank, defSuit);
	}
	
	/*****************************************************************************
	 * Create hidden card
	 *****************************************************************************/
	public static Card hidden() {
		// A hidden card has no rank or suit, so any two hidden cards hold identical values.
		final Card card = new Card();
		card.visible = false;
		card.joker = false;
		card.rank = Rank.UNDEFINED;
		card.suit = Suit.UNDEFINED;
		return card;
	}
	
	
	/*****************************************************************************
	 * Create joker card
	 *****************************************************************************/
	public static Card joker() {
		// A joker is visible but carries UNDEFINED rank and suit, so any two jokers hold identical
		// values.
		final Card card = new Card();
		card.visible = true;
		card.joker = true;
		card.rank = Rank.UNDEFINED;
		card.suit = Suit.UNDEFINED;
		return card;
	}
	
	/*****************************************************************************
	 *  Create empty card
	 *****************************************************************************/
	private static Card createEmpty() {
		// Sets the same four values as hidden(); it is private because it only serves to build the
		// shared EMPTY_CARD constant.
		final Card card = new Card();
		card.visible = false;
		card.joker = false;
		card.rank = Rank.UNDEFINED;
		card.suit = Suit.UNDEFINED;
		return card;
	}
	
	/*****************************************************************************
	 * @see java.lang.Object#equals(java.lang.Object)
	 *****************************************************************************/
	public boolean equals(final Object object) {
		// Delegates to ValueComparison, passing this card as the ValueProvider, so equality is not
		// identity.
		return ValueComparison.sameValues(this, object);
	}
	
	/*****************************************************************************
	 * Compute hash only once
	 *****************************************************************************/
	private void computeHash() {
		this.cachedHash = HashCalculator.computeHash(this);
	}
	
	/*****************************************************************************
	 * @see java.lang.Object#hashCode()
	 *****************************************************************************/
	public int hashCode() {
		// Computed lazily on first call; reusing the cached value is valid because no method
		// changes the fields after construction.
		if (cachedHash == -1) {
			computeHash();
		}
		return cachedHash;
	}
	
	/*****************************************************************************
	 * Log reviewing cards easily
	 *****************************************************************************/
	public String toShortString() {
		// Visibility is tested before the joker flag, so a card that is both hidden and a joker
		// would print "-".
		if (!this.isVisible()) {
			return "-";
		} else if (this.isJoker()) {
			return "?";
		} else {
			// Joins the two one-character symbols, e.g. Rank.ACE with Suit.SPADES gives "A" + "s"
			// = "As".
			return rank.getSymbol() + suit.getSymbol();
		}
	}
	
	/*****************************************************************************
	 * @see java.lang.Object#toString()
	 *****************************************************************************/
	public String toString() {
		if (!this.isVisible()) {
			return "HIDDEN_CARD";
		} else if (this.isJoker()) {
			return "JOKER_CARD";
		} else {
			// Uses the enums' toString names in suit-then-rank order, e.g. "SPADES,ACE".
			return suit + "," + rank;
		}
	}
}
