/*
 * Produces the translated tournament-break-start notice with no sender, in TOURNAMENT_BREAK_STYLE.
 * Like its end counterpart, it ignores the audit record.
 */
package app.messages2;

import app.audit.AuditRecord;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class SolriNixStartMessage implements MessageBuilder {

    private MessageProvider texts;

    public SolriNixStartMessage (MessageProvider texts) {
        this.texts = texts;
    }

    public GameMessage build (AuditRecord auditRecord) {
        Message msg = texts.get(TranslationKey.TOUR_BREAK_START);
        return new GameMessage(msg.format(),MessageStyle.TOURNAMENT_BREAK_STYLE);
    }
}
