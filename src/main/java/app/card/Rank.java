/*
 * Lists the thirteen card ranks plus UNDEFINED, each with a name, a one-character symbol and an
 * order number. ACE has order 0 and KING 12. The three name methods map that order to localized
 * singular, plural and low-hand messages, and fromOrder maps a number back to a rank. UNDEFINED
 * has order 13, so the name methods return null for it and fromOrder returns it for any unknown
 * number.
 */
package app.card;

import lingo.MessageProvider;

import static lingo.TranslationKey.*;

public enum Rank {
	/*****************************************************************************
	 * Declare ranks
	 *****************************************************************************/
	ACE("ACE", "A", 0),
	TWO("TWO", "2", 1),
	THREE("THREE", "3", 2),
	FOUR("FOUR", "4", 3),
	FIVE("FIVE", "5", 4),
	SIX("SIX", "6", 5),
	SEVEN("SEVEN", "7", 6),
	EIGHT("EIGHT", "8", 7),
	NINE("NINE", "9", 8),
	TEN("TEN", "T", 9),
	JACK("JACK", "J", 10),
	QUEEN("QUEEN", "Q", 11),
	KING("KING", "K", 12),
	UNDEFINED("UNDEFINED", "U", 13);
	
	/*****************************************************************************
	 * Constructor
	 *****************************************************************************/
	private Rank (String newName, String newSymbol, int newOrder) {
		name = newName;
		symbol = newSymbol;
		order = newOrder;
	}
	
	public lingo.Message singularName(MessageProvider provider) {
		// Switches on the order field; UNDEFINED (13) reaches default and returns null, so calling
		// format() on the result would throw.
		switch(order) {
			case 0 : return provider.get(RANKS_SINGULAR_ACE);
			case 1 : return provider.get(RANKS_SINGULAR_TWO);
			case 2 : return provider.get(RANKS_SINGULAR_THREE);
			case 3 : return provider.get(RANKS_SINGULAR_FOUR);
			case 4 : return provider.get(RANKS_SINGULAR_FIVE);
			case 5 : return provider.get(RANKS_SINGULAR_SIX);
			case 6 : return provider.get(RANKS_SINGULAR_SEVEN);
			case 7 : return provider.get(RANKS_SINGULAR_EIGHT);
			case 8 : return provider.get(RANKS_SINGULAR_NINE);
			case 9 : return provider.get(RANKS_SINGULAR_TEN);
			case 10 : return provider.get(RANKS_SINGULAR_JACK);
			case 11 : return provider.get(RANKS_SINGULAR_QUEEN);
			case 12 : return provider.get(RANKS_SINGULAR_KING);
			default: return null;
		}
	}

	public lingo.Message pluralName(MessageProvider provider) {
		// Same mapping as singularName with plural keys; null for UNDEFINED.
		switch(order) {
			case 0 : return provider.get(RANKS_PLURAL_ACE);
			case 1 : return provider.get(RANKS_PLURAL_TWO);
			case 2 : return provider.get(RANKS_PLURAL_THREE);
			case 3 : return provider.get(RANKS_PLURAL_FOUR);
			case 4 : return provider.get(RANKS_PLURAL_FIVE);
			case 5 : return provider.get(RANKS_PLURAL_SIX);
			case 6 : return provider.get(RANKS_PLURAL_SEVEN);
			case 7 : return provider.get(RANKS_PLURAL_EIGHT);
			case 8 : return provider.get(RANKS_PLURAL_NINE);
			case 9 : return provider.get(RANKS_PLURAL_TEN);
			case 10 : return provider.get(RANKS_PLURAL_JACK);
			case 11 : return provider.get(RANKS_PLURAL_QUEEN);
			case 12 : return provider.get(RANKS_PLURAL_KING);
			default: return null;
		}
	}

	public lingo.Message lowRankName(MessageProvider provider) {
		// Same mapping with low-hand keys, used for low-hand text; null for UNDEFINED.
		switch(order) {
			case 0 : return provider.get(RANKS_LOWRANK_ACE);
			case 1 : return provider.get(RANKS_LOWRANK_TWO);
			case 2 : return provider.get(RANKS_LOWRANK_THREE);
			case 3 : return provider.get(RANKS_LOWRANK_FOUR);
			case 4 : return provider.get(RANKS_LOWRANK_FIVE);
			case 5 : return provider.get(RANKS_LOWRANK_SIX);
			case 6 : return provider.get(RANKS_LOWRANK_SEVEN);
			case 7 : return provider.get(RANKS_LOWRANK_EIGHT);
			case 8 : return provider.get(RANKS_LOWRANK_NINE);
			case 9 : return provider.get(RANKS_LOWRANK_TEN);
			case 10 : return provider.get(RANKS_LOWRANK_JACK);
			case 11 : return provider.get(RANKS_LOWRANK_QUEEN);
			case 12 : return provider.get(RANKS_LOWRANK_KING);
			default: return null;
		}
	}
	
	/*****************************************************************************
	 * @see java.lang.Object#toString()
	 *****************************************************************************/
	public String toString() {
		// Returns the fixed name such as "ACE", which Card.toString and HandDescription labels
		// use.
		return name;
	}

	/*****************************************************************************
	 * Getters
	 *****************************************************************************/
	public String getName() {
		return name;
	}
	public int getOrder() {
		return order;
	}
	
    /*****************************************************************************
     * Find rank based on order
     *****************************************************************************/
	public static Rank fromOrder(final int order) {
		// Inverse of getOrder for 0..12; e.g. 9 gives TEN, and any other value, negative ones
		// included, gives UNDEFINED.
		switch (order) {
			case 0 : return ACE;
			case 1 : return TWO;
			case 2 : return THREE;
			case 3 : return FOUR;
			case 4 : return FIVE;
			case 5 : return SIX;
			case 6 : return SEVEN;
			case 7 : return EIGHT;
			case 8 : return NINE;
			case 9 : return TEN;
			case 10 : return JACK;
			case 11 : return QUEEN;
			case 12 : return KING;
			default : return UNDEFINED;		
		}
	}
	
	/*****************************************************************************
	 * Instance variables
	 *****************************************************************************/
	private String name;
	private String symbol;
	private int order;
	public String getSymbol() {
		return symbol;
	}
}
