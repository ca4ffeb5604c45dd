/*
 * Builds a notice with no sender from the fixed break-coming-up translation, in the tournament
 * break style. The contents of the audit record passed in are never read.
 */
package app.messages2;

import app.audit.AuditRecord;
import lingo.MessageProvider;
import lingo.TranslationKey;

/**
 * BREAK_IS_COMING_UP (AuditType)
 */
public class BreakComingUpMessageBuilder implements MessageBuilder {

	private MessageProvider messages;

	public BreakComingUpMessageBuilder(MessageProvider messages) {
		this.messages = messages;
	}

	public GameMessage build(final AuditRecord record) {
        return new GameMessage(this.messages.get(TranslationKey.GAMEPLAYINFO_BREAK_IS_COMING_UP).format(), MessageStyle.TOURNAMENT_BREAK_STYLE);
	}
}
