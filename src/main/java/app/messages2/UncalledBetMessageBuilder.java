package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import app.i18n.Credits;
import lingo.MessageProvider;
import lingo.TranslationKey;

/**
 * UNCALLED_BET (AuditType)
 */
public class UncalledBetMessageBuilder implements MessageBuilder {

	private MessageProvider messages;

	public UncalledBetMessageBuilder(MessageProvider messages) {
		this.messages = messages;
	}

	/**
	 * The refunded amount is read from UNCALLED_AMOUNT and must be present. The text is UNCALLED_BET,
	 * REFUNDED and the amount, joined by single spaces.
	 */
	public GameMessage build(final AuditRecord record) {
		final Credits credits = (Credits) record.getValue(FieldKey.UNCALLED_AMOUNT);
		final String user = (String) record.getValue(FieldKey.PLAYER_NAME);
	    final String text = messages.get(TranslationKey.UNCALLED_BET).format() + ' ' + messages.get(TranslationKey.REFUNDED).format() + ' ' + credits.format();
	    return new GameMessage(user, text, MessageStyle.UNCALLED_BET_STYLE);
	}
}
