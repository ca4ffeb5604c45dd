/*
 * Composes the winning line for one player from a hand-result audit record. The text starts with
 * the win phrase and the formatted amount. It may add a pot clause naming the split pot or a
 * numbered side pot, and then a hand clause. Omaha Hi-Lo hands are labelled high or low according
 * to RESULT_HIGH_LIMIT, while other game types use the plain WITH wording.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import app.card.HandDescription;
import app.i18n.Credits;
import app.log.Logger2;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;
import game.rules.GameType;

/*
 * HAND_RESULT (AuditType)
 */
public class HandResultMessageBuilder implements MessageBuilder {

	private MessageProvider messages;

	public HandResultMessageBuilder(MessageProvider messages) {
		this.messages = messages;
	}

	/**
	 * RESULT_HIGH_LIMIT, RESULT_SPLIT and ORIGINAL_BET are unboxed, so a missing value throws NullPointerException.
	 * credits and handDescription must also be non-null, while gameType may be null.
	 */
	public GameMessage build(final AuditRecord auditRecord) {
		final Credits credits = (Credits) auditRecord.getValue(FieldKey.WIN_AMOUNT);
		final String user = (String) auditRecord.getValue(FieldKey.PLAYER_NAME);
		final boolean high = (Boolean) auditRecord.getValue(FieldKey.RESULT_HIGH_LIMIT);
		final boolean splitPot = (Boolean) auditRecord.getValue(FieldKey.RESULT_SPLIT);
		final int potIndex = (Integer) auditRecord.getValue(FieldKey.ORIGINAL_BET);
		final GameType gameType = (GameType) auditRecord.getValue(FieldKey.GAME_STATE);
		final HandDescription handDescription = (HandDescription) auditRecord.getValue(FieldKey.HAND_DESCRIPTION);

		// Pieces are joined by single spaces in a fixed order: win phrase, amount, then the
		// optional pot clause, then the optional hand clause.
		String text = messages.get(TranslationKey.PLAYER_WINS).format() + ' ' + credits.format();

		// A split pot takes precedence over the pot index. An index of 0 adds no pot clause.
		if (splitPot) {
			final Message potName = messages.get(TranslationKey.FROM_POT).copy();
			potName.addParam(messages.get(TranslationKey.POTNAME_SPLITPOT).format());
			text = text + ' ' + potName.format();
		}
		else if (potIndex != 0) {
			final Message potName = messages.get(TranslationKey.FROM_POT).copy();
			potName.addParam(sidePotName(potIndex).format());
			text = text + ' ' + potName.format();
		}

		// When the description equals NULL_DESCRIPTION, no hand clause is added, whatever the game
		// type.
		if (! handDescription.equals(HandDescription.NULL_DESCRIPTION)) {
			// A null game type falls through to the plain WITH wording.
			if ((gameType != null) && (gameType.equals(GameType.OMAHA_HI_LO))) {
				if (high) {
					text = text + ' ' + messages.get(TranslationKey.WITH_HIGH).format() + ' ' + handDescription.toString();
				} else {
					text = text + ' ' + messages.get(TranslationKey.WITH_LOW).format() + ' ' + handDescription.toString();
				}
			} else {
				text = text + ' ' + messages.get(TranslationKey.WITH).format() + ' ' + handDescription.toString();
			}
		}

        return new GameMessage(user, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
	}

	/**
	 * Maps indexes 1 to 9 to their side-pot translations; for example, 3 gives POTNAME_SIDEPOT_3.
	 */
	private Message sidePotName(final int potIndex) {
		switch(potIndex) {
		case 1:
			return messages.get(TranslationKey.POTNAME_SIDEPOT_1);
		case 2:
			return messages.get(TranslationKey.POTNAME_SIDEPOT_2);
		case 3:
			return messages.get(TranslationKey.POTNAME_SIDEPOT_3);
		case 4:
			return messages.get(TranslationKey.POTNAME_SIDEPOT_4);
		case 5:
			return messages.get(TranslationKey.POTNAME_SIDEPOT_5);
		case 6:
			return messages.get(TranslationKey.POTNAME_SIDEPOT_6);
		case 7:
			return messages.get(TranslationKey.POTNAME_SIDEPOT_7);
		case 8:
			return messages.get(TranslationKey.POTNAME_SIDEPOT_8);
		case 9:
			return messages.get(TranslationKey.POTNAME_SIDEPOT_9);
		// Any other index, such as 10 or a negative value, is logged as an error and yields the
		// empty-string message. The pot clause is then still built, with that message as its
		// parameter.
		default:
			Logger2.getInstance().error(this, "Invalid potIndex: " + potIndex + " for finding a text message for potname");
			return messages.get(TranslationKey.EMPTY_STRING_MESSAGE);
		}
	}
}
