/*
 * Announces a tournament level change as a line with no sender, in the level-up style. The
 * TOUR_LEVEL_UP translation is filled with the formatted OLD_LEVEL and NEW_LEVEL credit amounts.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import app.i18n.Credits;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

/**
 * TOUR_LEVEL_UP (AuditType)
 */
public class TourLevelUpMessageBuilder implements MessageBuilder {

	private MessageProvider messages;

	public TourLevelUpMessageBuilder(MessageProvider messages) {
		this.messages = messages;
	}

	public GameMessage build(AuditRecord auditRecord) {
		final Credits small = (Credits) auditRecord.getValue(FieldKey.OLD_LEVEL);
		final Credits big = (Credits) auditRecord.getValue(FieldKey.NEW_LEVEL);
		// The old amount is added first and the new amount second, so the parameters are filled in
		// that order. A missing amount throws NullPointerException on format.
		final Message message = messages.get(TranslationKey.TOUR_LEVEL_UP).copy();
		message.addParam(small.format());
		message.addParam(big.format());
		return new GameMessage(message.format(), MessageStyle.LEVEL_UP_STYLE);
	}
}
