/*
 * Builds a draw-round line for a player. A CHANGED_CARDS_COUNT of zero gives the stand text, and
 * any other count fills the change-cards template with that number.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class StandCardsMessage implements MessageBuilder {

    private MessageProvider texts;

    public StandCardsMessage (MessageProvider texts) {
        this.texts = texts;
    }

    public GameMessage build (AuditRecord auditRecord) {
        String playerName = (String) auditRecord.getValue(FieldKey.PLAYER_NAME);
        int cardCount = ((Integer) auditRecord.getValue(FieldKey.CHANGED_CARDS_COUNT)).intValue();
        String text = "";

        // For example, a count of 0 gives the stand text, while a count of 3 gives the change
        // template with "3" as its parameter. Negative counts also take the template branch.
        if (cardCount == 0)
            text = texts.get(TranslationKey.AUDIT_STAND_CARDS).format();
        else {

            Message message = texts.get(TranslationKey.AUDIT_CHANGES_CARDS).copy();
            message.addParam(Integer.toString(cardCount));
            text = message.format();
        }

        return new GameMessage(playerName, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
    }
}
