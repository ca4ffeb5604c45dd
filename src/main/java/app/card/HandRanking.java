/*
 * Lists the poker hand rankings from high card up to royal flush, plus LOW_HAND and NULL. Each
 * ranking carries an order number, a fixed label and two localized messages. The messages start as
 * Message.EMPTY and are filled in by applyLocalization, which changes the shared enum constants
 * for the whole program, so it must run before the names are read. fromOrder maps an order number
 * back to its ranking.
 */
package app.card;

import lingo.Message;
import lingo.MessageProvider;

import static lingo.TranslationKey.*;

public enum HandRanking {
	/**
	 * Order values run 0 to 11 in declaration order; fromOrder depends on these numbers, not on
	 * ordinal().
	 */
	HIGH_CARD				(0,"HIGH_CARD"),
	PAIR					(1,"PAIR"),
	TWO_PAIR				(2,"TWO_PAIR"),
	THREE_OF_A_KIND			(3,"THREE_OF_A_KIND"),
	STRAIGHT				(4,"STRAIGHT"),
	FLUSH					(5,"FLUSH"),
	FULL_HOUSE				(6,"FULL_HOUSE"),
	FOUR_OF_A_KIND			(7,"FOUR_OF_A_KIND"),
	STRAIGHT_FLUSH			(8,"STRAIGHT_FLUSH"),
	ROYAL_FLUSH			    (9,"ROYAL_FLUSH"),
		
	/**
	 * LOW_HAND and NULL have empty labels, so headlines built from them start with no ranking
	 * word.
	 */
	LOW_HAND				(10,""),
	
	
	NULL					(11,"");
    
    
    /*****************************************************************************
     *  Private constructor
     *****************************************************************************/
    private HandRanking(final int defaultOrder, final String defaultLabel) {
    	this.order = defaultOrder;
    	label = defaultLabel;
    	// Both messages stay EMPTY until applyLocalization assigns them.
    	longName = Message.EMPTY;
    	shortName = Message.EMPTY;
    }
    
    public void setShortAndLongNames(Message shortName, Message longName) {
    	this.shortName = shortName;
    	this.longName = longName;
    }

    /**
     * Sets the names of every ranking except NULL, which keeps Message.EMPTY.
     */
    public static void applyLocalization(MessageProvider localization) {
		HIGH_CARD.setShortAndLongNames(localization.get(HAND_RANKING_SHORT_HIGH_CARD), localization.get(HAND_RANKING_HIGH_CARD));
PAIR.setShortAndLongNames(localization.get(HAND_RANKING_SHORT_PAIR), localization.get(HAND_RANKING_PAIR));
TWO_PAIR.setShortAndLongNames(localization.get(HAND_RANKING_SHORT_TWO_PAIR), localization.get(HAND_RANKING_TWO_PAIR));
THREE_OF_A_KIND.setShortAndLongNames(localization.get(HAND_RANKING_SHORT_THREE_OF_A_KIND), localization.get(HAND_RANKING_THREE_OF_A_KIND));
STRAIGHT.setShortAndLongNames(localization.get(HAND_RANKING_SHORT_STRAIGHT), localization.get(HAND_RANKING_STRAIGHT));
FLUSH.setShortAndLongNames(localization.get(HAND_RANKING_SHORT_FLUSH), localization.get(HAND_RANKING_FLUSH));
FULL_HOUSE.setShortAndLongNames(localization.get(HAND_RANKING_SHORT_FULL_HOUSE), localization.get(HAND_RANKING_FULL_HOUSE));
FOUR_OF_A_KIND.setShortAndLongNames(localization.get(HAND_RANKING_SHORT_FOUR_OF_A_KIND), localization.get(HAND_RANKING_FOUR_OF_A_KIND));
STRAIGHT_FLUSH.setShortAndLongNames(localization.get(HAND_RANKING_SHORT_STRAIGHT_FLUSH), localization.get(HAND_RANKING_STRAIGHT_FLUSH));
ROYAL_FLUSH.setShortAndLongNames(localization.get(HAND_RANKING_SHORT_ROYAL_FLUSH), localization.get(HAND_RANKING_ROYAL_FLUSH));
LOW_HAND.setShortAndLongNames(localization.get(HAND_RANKING_SHORT_LOW_HAND), localization.get(HAND_RANKING_SHORT_LOW_HAND));
    }

    /*****************************************************************************
     * Getters
     *****************************************************************************/
	public int getOrder() {
		return order;
	}
	public Message getLongName() {
		return longName;
	}
	public Message getShortName() {
		return shortName;
	}
	public String getLabel() {
		return label;
	}
	
    /*****************************************************************************
     *  Instance variables (fields)
     *****************************************************************************/
    private int order;
    private Message longName;
    private Message shortName;
	private String label;
	
	/*****************************************************************************
	 * Find ranking based on order, NULL if none matches
	 *****************************************************************************/
	public static HandRanking fromOrder(final int defOrder) {
		// Linear scan of values(); e.g. 6 returns FULL_HOUSE, while 42 finds no match and returns
		// NULL, the same as 11.
		for (int i = 0; i < values().length; i++) {
			final HandRanking possibleRank = values()[i];
			if (possibleRank.getOrder() == defOrder) {
				return possibleRank;
			}
		}
		return NULL;
	}
}
