/*
 * Enumerates poker variants, plus the NULL and ANY placeholders, with labels and rule checks. Stud
 * covers both seven card stud kinds and RAZZ. Community cards cover TEXAS_HOLDEM and both Omaha
 * kinds. Hi/lo covers the two split variants. isValidHandSize checks card counts for each variant.
 * The integer and byte factories disagree on the order of the two Omaha kinds, so each coding must
 * go through its own method.
 */
package game.rules;

import app.log.Logger2;
import app.poker.query.QueryNodeData;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

public enum GameType {
	NULL, ANY, TEXAS_HOLDEM, FIVE_CARD_DRAW, OMAHA_HI_LO, OMAHA_HI, SEVEN_CARD_STUD, SEVEN_CARD_STUD_HI_LO, RAZZ;

	private Message shortLabel;
	private Message fullLabel;

	public void setLabels(Message shortLabel, Message fullLabel) {
		this.shortLabel = shortLabel;
		this.fullLabel = fullLabel;
	}

	public static void loadLabels(MessageProvider messageProvider) {
		// The placeholders use Message.EMPTY instead of looking up translation keys; ANY gets a
		// short label only.
		NULL.setLabels(Message.EMPTY, Message.EMPTY);
		ANY.setLabels(messageProvider.get(TranslationKey.GAME_TYPE_ANY), Message.EMPTY);
		TEXAS_HOLDEM.setLabels(messageProvider.get(TranslationKey.GAME_TYPE_TEXAS_HOLDEM), messageProvider.get(TranslationKey.GAME_TYPE_TEXAS_HOLDEM_FULL));
		FIVE_CARD_DRAW.setLabels(messageProvider.get(TranslationKey.GAME_TYPE_FIVE_CARD_DRAW), messageProvider.get(TranslationKey.GAME_TYPE_FIVE_CARD_DRAW_FULL));
		OMAHA_HI_LO.setLabels(messageProvider.get(TranslationKey.GAME_TYPE_OMAHA_HI_LO), messageProvider.get(TranslationKey.GAME_TYPE_OMAHA_HI_LO_FULL));
		OMAHA_HI.setLabels(messageProvider.get(TranslationKey.GAME_TYPE_OMAHA_HI), messageProvider.get(TranslationKey.GAME_TYPE_OMAHA_HI_FULL));
		SEVEN_CARD_STUD.setLabels(messageProvider.get(TranslationKey.GAME_TYPE_SEVEN_CARD_STUD), messageProvider.get(TranslationKey.GAME_TYPE_SEVEN_CARD_STUD_FULL));
		SEVEN_CARD_STUD_HI_LO.setLabels(messageProvider.get(TranslationKey.GAME_TYPE_SEVEN_CARDS_STUD_HI_LO), messageProvider.get(TranslationKey.GAME_TYPE_SEVEN_CARDS_STUD_HI_LO_FULL));
		RAZZ.setLabels(messageProvider.get(TranslationKey.GAME_TYPE_RAZZ), messageProvider.get(TranslationKey.GAME_TYPE_RAZZ_FULL));
	}

	public String getShortLabel() {
		// Throws NullPointerException if loadLabels has not run; getFullLabel behaves the same
		// way.
		return shortLabel.format();
	}

	public boolean isNotStud() {
		return !isAnyStud();
	}

	public boolean isStud() {
		return isAnyStud();
	}

	/**
	 * Has community cards (HoldEm or Omaha)
	 */
	public boolean hasCommunityCards() {
		return this == TEXAS_HOLDEM || this == OMAHA_HI || this == OMAHA_HI_LO;
	}

	/**
	 * Is a Hi/Lo game
	 */
	public boolean isHiLo() {
		return this == SEVEN_CARD_STUD_HI_LO || this == OMAHA_HI_LO;
	}

	private boolean isAnyStud() {
		return this == SEVEN_CARD_STUD || this == SEVEN_CARD_STUD_HI_LO || this == RAZZ;
	}

	public boolean isSevenCardStud() {
		// Unlike isStud, this leaves out RAZZ.
		return this.equals(SEVEN_CARD_STUD) || this.equals(SEVEN_CARD_STUD_HI_LO);
	}

	public boolean isNotSevenCardStud() {
		return !isSevenCardStud();
	}

	public boolean isFiveCardDraw() {
		return this == FIVE_CARD_DRAW;
	}

	/**
	 * TEXAS_HOLDEM and both Omaha kinds check only that playerHandSize is 5. The stud kinds accept
	 * cardCount 7, or cardCount 6 with playerHandSize 1, so SEVEN_CARD_STUD with 6 and 2 returns
	 * false. FIVE_CARD_DRAW, NULL and ANY always return false.
	 */
	public boolean isValidHandSize(int cardCount, int playerHandSize) {
		if (this.equals(TEXAS_HOLDEM)) {
			return playerHandSize == 5;
		} else {
			if (this.equals(SEVEN_CARD_STUD) || this.equals(SEVEN_CARD_STUD_HI_LO) || this.equals(RAZZ)) {
				return cardCount == 7 || (cardCount == 6 && playerHandSize == 1);
			} else {
				if (this.equals(OMAHA_HI) || this.equals(OMAHA_HI_LO)) {
					return playerHandSize == 5;
				} else {
					return false;
				}
			}
		}
	}

	public String getFullLabel() {
		return fullLabel.format();
	}

	public static GameType fromServerIndex(int index) {
		// In this coding 2 is OMAHA_HI_LO and 3 is OMAHA_HI, the reverse of fromByte. Values
		// outside 0 to 6 throw.
		switch (index) {
		case 0:
			return TEXAS_HOLDEM;
		case 1:
			return FIVE_CARD_DRAW;
		case 2:
			return OMAHA_HI_LO;
		case 3:
			return OMAHA_HI;
		case 4:
			return SEVEN_CARD_STUD;
		case 5:
			return SEVEN_CARD_STUD_HI_LO;
		case 6:
			return RAZZ;
		default: {
			String message = "Not a known server T_GameType";
			throw new IllegalArgumentException(message);
		}
		}
	}

	public static GameType fromGameType(final QueryNodeData gameType) {
		// Maps the six named constants; any other QueryNodeData value throws
		// IllegalArgumentException, and null throws NullPointerException.
		switch (gameType) {
		case TEXAS_HOLDEM: {
			return TEXAS_HOLDEM;
		}
		case FIVE_CARD_DRAW: {
			return FIVE_CARD_DRAW;
		}
		case SEVEN_CARD_STUD: {
			return SEVEN_CARD_STUD;
		}
		case SEVEN_CARD_STUD_HI_LO: {
			return SEVEN_CARD_STUD_HI_LO;
		}
		case OMAHA_HI: {
			return OMAHA_HI;
		}
		case OMAHA_HI_LO: {
			return OMAHA_HI_LO;
		}
		default: {
			String message = "Not a known GameType:" + gameType;
			throw new IllegalArgumentException(message);
		}
		}
	}

	public static GameType fromByte(byte b) {
		// Here 2 is OMAHA_HI and 3 is OMAHA_HI_LO, opposite to fromServerIndex. Values outside 0
		// to 6 throw.
		switch (b) {
		case 0:
			return TEXAS_HOLDEM;
		case 1:
			return FIVE_CARD_DRAW;
		case 2:
			return OMAHA_HI;
		case 3:
			return OMAHA_HI_LO;
		case 4:
			return SEVEN_CARD_STUD;
		case 5:
			return SEVEN_CARD_STUD_HI_LO;
		case 6:
			return RAZZ;
		default: {
			String message = "Not a known server T_GameType";
			throw new IllegalArgumentException(message);
		}
		}
	}

	public static GameType fromName(String name) {
		// Matches the exact, case-sensitive constant name, so "RAZZ" gives RAZZ. "razz" or null
		// logs an error and returns null, so callers must check for null.
		for (GameType type : GameType.values()) {
			if (type.name().equals(name)) {
				return type;
			}
		}

		Logger2.getInstance().error(GameType.class, name + " is not a valid game type.");
		return null;
	}

}
