/*
 * Announces that cards are being shuffled, as translated text with no sender. The record is not
 * read, and the template is formatted without copying because no parameter is added.
 */
package app.messages2;

import app.audit.AuditRecord;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class ShufflingCardsMessage implements MessageBuilder {

    /**
     * For formatting
     */
    private final MessageProvider texts;

    public ShufflingCardsMessage (MessageProvider texts) {
        this.texts = texts;
    }

    public GameMessage build (AuditRecord auditRecord) {
        Message msg = texts.get(TranslationKey.TABLE_DEALER_MESSAGES_SHUFFLING_CARDS);
        return new GameMessage(msg.format(),MessageStyle.DEFAULT_MESSAGE_STYLE);
    }
}
