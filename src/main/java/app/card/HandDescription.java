/*
 * Turns a hand ranking plus its deciding ranks, suit and, for low hands, its cards into display
 * strings: localized text, an upper-cased category and a headline. The main constructor validates
 * its inputs and calls populate, which picks message parameters and a label by ranking. The
 * NULL-ranking constructor leaves every string empty. NULL_DESCRIPTION is a shared instance that
 * stays null until initNullDescription runs, and HandRanking.applyLocalization must run first, or
 * the ranking messages are still empty.
 */
package app.card;

import common.Assert;
import lingo.Message;
import lingo.MessageProvider;

import java.util.Iterator;
import java.util.List;

public class HandDescription {
	/**************************
	 * Instance variables
	 **************************/		
	private String text = "";
	private String category = "";
	private String headline = "";
	private List cards;
	private MessageProvider localization;

	/**
	 * Null until initNullDescription is called.
	 */
	public static HandDescription NULL_DESCRIPTION;
	
	/**************************
	 * Constructor for NULL hand
	 **************************/		
	public HandDescription(final HandRanking classification, MessageProvider localization) {
		// Only HandRanking.NULL is accepted here; text, category and headline keep their empty
		// defaults.
		Assert.assertEquals(classification, HandRanking.NULL, "Must be handranking null to be created using this constructor");
		this.localization = localization;
	}
	
	public static void initNullDescription(MessageProvider localization) {
		NULL_DESCRIPTION = new HandDescription(HandRanking.NULL, localization);
	}
	
	/**************************
	 * Constructor for hand
	 **************************/		
	public HandDescription(final HandRanking classification, final Rank handRank, final Rank otherRank, final Suit handSuit, final List lowHandCards, MessageProvider localization) {
		// Rank and suit arguments must be non-null even for rankings that ignore them; the card
		// list is only required for LOW_HAND and may otherwise be null.
		Assert.notNull(classification);
		Assert.notNull(handRank);
		Assert.notNull(otherRank);
		Assert.notNull(handSuit);
		this.localization = localization;

		if (classification == HandRanking.LOW_HAND) {
			Assert.notNull(lowHandCards);
		}
		cards = lowHandCards;
		
		populate(classification, handRank, otherRank, handSuit);
	}
	
	public String getHeadline() {
		return headline;
	}

	private void populate(final HandRanking classification, final Rank handRank, final Rank otherRank, final Suit handSuit) {
		if (classification == HandRanking.NULL) {
			text = "";
			category = "";
			headline = "";
			return;
		}
		
		// Parameters are added to the result of copy(), not to the Message held by the ranking.
		Message desc = classification.getLongName().copy();
		String label = "";
		switch (classification) {
			case HIGH_CARD :
				desc.addParam(handRank.singularName(localization).format());
				label = handRank.getName();
				break;
			case PAIR :
			case THREE_OF_A_KIND :
			case FOUR_OF_A_KIND :
				desc.addParam(handRank.pluralName(localization).format());
				label = handRank.getName();
				break;
			case FULL_HOUSE :
			case TWO_PAIR :
				desc.addParam(handRank.pluralName(localization).format());
				desc.addParam(otherRank.pluralName(localization).format());
				label = handRank.getName() + ", " + otherRank.getName();
				break;
			case STRAIGHT :
			case STRAIGHT_FLUSH :
			case FLUSH :
				// Uses otherRank when one is given, else handRank; e.g. STRAIGHT with handRank TEN
				// and otherRank UNDEFINED gives the label "TEN".
				if (otherRank == Rank.UNDEFINED) {
					desc.addParam(handRank.singularName(localization).format());
					label = handRank.getName();
				} else {
					desc.addParam(otherRank.singularName(localization).format());
					label = otherRank.getName();
				}
				break;
			// A royal flush adds no parameter to the message, only a label.
			case ROYAL_FLUSH:
				label = handRank.getName();
				break;
			case LOW_HAND:
				label = formatCards(cards);
				break;
		}
		// For a low hand, text lists each card's low-rank name joined by commas instead of the
		// long-name message.
		if (classification == HandRanking.LOW_HAND) {
			StringBuilder builder = new StringBuilder();
			final Iterator iter = cards.iterator();
			while (iter.hasNext()) {
				Card card = (Card) iter.next();
				builder.append(card.getRank().lowRankName(localization).format());
				if (iter.hasNext()) {
					builder.append(",");
				}
			}
			this.text = builder.toString();
		} else {
			this.text = desc.format();
		}
		this.category = classification.getShortName().format();
		// E.g. PAIR with KING gives "PAIR KING"; LOW_HAND has an empty label, so its headline
		// starts with a space, e.g. " ACE,TWO,FOUR".
		this.headline = classification.getLabel() + " " + label;
	}


	private String formatCards(final List cards) {
		// Returns "" for a null or empty list, otherwise the cards' rank names joined by commas.
		if (cards == null || cards.size() == 0) {
			return "";
		} else {
			StringBuilder result = new StringBuilder();
			StringBuilder texts = new StringBuilder();
			Iterator iter = cards.iterator();
			while (iter.hasNext()) {
				Card card = (Card) iter.next();
				result.append(rankText(card));
				if (iter.hasNext()) {
					texts.append(",");
					result.append(",");
				}
			}
			return result.toString();
		}
	}

	String rankText(Card card) {
		return card.getRank().getName();
	}
	
	/**************************
	 * To String
	 **************************/			
	public String toString() {
		return this.text;
	}
	
	public String getCategory() {
		// Upper-cases on every call; the stored category keeps its localized case.
		return category.toUpperCase();
	}

}
