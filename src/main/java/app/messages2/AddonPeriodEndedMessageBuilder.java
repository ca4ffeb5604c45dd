/*
 * Builds a notice with no sender from the fixed add-on-period-ended translation, in the add-on
 * info style. The contents of the audit record passed in are never read.
 */
package app.messages2;

import app.audit.AuditRecord;
import lingo.MessageProvider;
import lingo.TranslationKey;

/**
 * ADDON_PERIOD_ENDED (AuditType)
 */
public class AddonPeriodEndedMessageBuilder implements MessageBuilder {

	private MessageProvider messages;

	public AddonPeriodEndedMessageBuilder(MessageProvider messages) {
		this.messages = messages;
	}

	public GameMessage build(final AuditRecord record) {
    return new GameMessage(this.messages.get(TranslationKey.GAMEPLAYINFO_ADDON_PERIOD_ENDED).format(), MessageStyle.ADDON_INFO_STYLE);
	}
}
