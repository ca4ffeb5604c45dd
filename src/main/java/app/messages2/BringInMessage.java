/*
 * Builds a bring-in line for a player. BRING_IN_FLAG chooses the small or big bring-in label, then
 * a space and the formatted bet amount are appended.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import app.i18n.Credits;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class BringInMessage implements MessageBuilder {

    private MessageProvider texts;

    public BringInMessage (MessageProvider texts) {
        this.texts = texts;
    }

    public GameMessage build (AuditRecord auditRecord) {
        Credits bet = (Credits) auditRecord.getValue(FieldKey.BRING_IN_AMOUNT);
        String playerName = (String) auditRecord.getValue(FieldKey.PLAYER_NAME);
        // The flag is unboxed, so a null BRING_IN_FLAG value throws NullPointerException here.
        boolean isSmall = ((Boolean) auditRecord.getValue(FieldKey.BRING_IN_FLAG)).booleanValue();
        StringBuilder text = new StringBuilder("");
        if (isSmall) {
            text.append(texts.get(TranslationKey.TABLE_DEALER_MESSAGES_BRING_IN_SMALL).format());
        } else {
            text.append(texts.get(TranslationKey.TABLE_DEALER_MESSAGES_BRING_IN_BIG).format());
        }
        // For example, a big bring-in of 10 gives the big label followed by a space and 10 in the
        // Credits format.
        text.append(" ").append(bet.format());
        return new GameMessage(playerName, text.toString(), MessageStyle.DEFAULT_MESSAGE_STYLE);
    }
}
