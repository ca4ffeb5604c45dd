/*
 * Produces the translated waiting-for-hand notice with no sender, in TOURNAMENT_HBH_STYLE. The
 * audit record is not used, so the message never varies.
 */
package app.messages2;

import app.audit.AuditRecord;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class WaitingForHandMessage implements MessageBuilder {

    private MessageProvider texts;

    public WaitingForHandMessage (MessageProvider texts) {
        this.texts = texts;
    }

    /**
     * @see app.messages2.MessageBuilder#build(AuditRecord)
     */
    public GameMessage build (AuditRecord auditRecord) {
        return new GameMessage(texts.get(TranslationKey.WAITING_FOR_HAND).format(),
                               MessageStyle.TOURNAMENT_HBH_STYLE);
    }
}
