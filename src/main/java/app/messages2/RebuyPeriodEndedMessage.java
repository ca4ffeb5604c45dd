/*
 * Announces the end of the rebuy period as translated text with no sender. The audit record is
 * ignored, so every call gives the same message.
 */
package app.messages2;

import app.audit.AuditRecord;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class RebuyPeriodEndedMessage implements MessageBuilder {

    private MessageProvider texts;

    public RebuyPeriodEndedMessage (MessageProvider texts) {
        this.texts = texts;
    }

    public GameMessage build (AuditRecord auditRecord) {
        return new GameMessage(texts.get(TranslationKey.GAME_PLAY_INFO_REBUY_PERIOD_ENDED).format(),
                               MessageStyle.DEFAULT_MESSAGE_STYLE);
    }
}
