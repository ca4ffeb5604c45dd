/*
 * Builds a player's ante line: the translated ante label, a space, then the formatted ante amount,
 * sent under the player's name in the default style.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import app.i18n.Credits;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class AnteMessage implements MessageBuilder {

    private MessageProvider texts;

    public AnteMessage (MessageProvider texts) {
        this.texts = texts;
    }

    public GameMessage build (AuditRecord auditRecord) {
        Credits ante = (Credits) auditRecord.getValue(FieldKey.ANTE_AMOUNT);
        String playerName = (String) auditRecord.getValue(FieldKey.PLAYER_NAME);
        // The amount is appended after the label, not passed as a template parameter, so a
        // translation cannot move it elsewhere in the sentence.
        String text = texts.get(TranslationKey.TABLE_DEALER_MESSAGES_ANTE ).format() +
                " " + ante.format();
        return new GameMessage(playerName, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
    }
}
