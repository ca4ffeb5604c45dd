/*
 * Produces the translated tournament-finished notice with no sender, in TOUR_FINISHED_STYLE. The
 * audit record is not read, so every call gives identical text.
 */
package app.messages2;

import app.audit.AuditRecord;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class TourFinishedMessage  implements MessageBuilder {

    private MessageProvider texts;

    public TourFinishedMessage (MessageProvider texts) {
        this.texts = texts;
    }

    /**
     * @see app.messages2.MessageBuilder#build(AuditRecord)
     */
    public GameMessage build (AuditRecord auditRecord) {
        Message msg = texts.get(TranslationKey.TOUR_FINISHED);
        return new GameMessage(msg.format(), MessageStyle.TOUR_FINISHED_STYLE);
    }
}
