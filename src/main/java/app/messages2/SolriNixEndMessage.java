/*
 * Produces the translated tournament-break-end notice with no sender, in TOURNAMENT_BREAK_STYLE.
 * The audit record is ignored, and the template is formatted directly because no parameter is
 * added.
 */
package app.messages2;

import app.audit.AuditRecord;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class SolriNixEndMessage implements MessageBuilder {

    private MessageProvider texts;

    public SolriNixEndMessage (MessageProvider texts) {
        this.texts = texts;
    }

    /**
     * @see app.messages2.MessageBuilder#build(AuditRecord)
     */
    public GameMessage build (AuditRecord auditRecord) {
        Message msg = texts.get(TranslationKey.TOUR_BREAK_END);
        return new GameMessage(msg.format(),MessageStyle.TOURNAMENT_BREAK_STYLE);
    }
}
