/*
 * Builds the line for a dead blind posted by a player. It fills the dead-blind template with the
 * amount read from BLIND_AMOUNT, the same field BlindMessage reads.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import app.i18n.Credits;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class DeadBlindMessage implements MessageBuilder {

    private MessageProvider texts;

    public DeadBlindMessage (MessageProvider texts) {
        this.texts = texts;
    }

    public GameMessage build (AuditRecord auditRecord) {
        Credits deadBlind = (Credits) auditRecord.getValue(FieldKey.BLIND_AMOUNT);
        String playerName = (String) auditRecord.getValue(FieldKey.PLAYER_NAME);
        // Copied so that the added parameter stays off the provider's message.
        Message text = texts.get(TranslationKey.AUDIT_DEAD_BLIND).copy();
        text.addParam(deadBlind.format());
        return new GameMessage(playerName,
                               text.format(),
                               MessageStyle.DEFAULT_MESSAGE_STYLE);
    }
}
