/*
 * Builds the chat line for a posted blind. Two boolean flags in the record choose between an
 * all-in text and a small or big blind label.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import app.i18n.Credits;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class BlindMessage implements MessageBuilder {

    private MessageProvider texts;

    public BlindMessage (MessageProvider texts) {
        this.texts = texts;
    }

    public GameMessage build (AuditRecord auditRecord) {
        Credits blindAmount = (Credits) auditRecord.getValue(FieldKey.BLIND_AMOUNT);
        String playerName = (String) auditRecord.getValue(FieldKey.PLAYER_NAME);
        // Both flags are unboxed here, so a null ALL_IN or SMALL_BLIND value throws
        // NullPointerException before any text is built.
        boolean allIn = ((Boolean) auditRecord.getValue(FieldKey.ALL_IN)).booleanValue();
        boolean isSmallBlind = ((Boolean) auditRecord.getValue(FieldKey.SMALL_BLIND)).booleanValue();

        String text;
        // All-in takes priority over the blind type, and SMALL_BLIND only matters when ALL_IN is
        // false. An all-in blind of 5 fills the all-in template with 5.
        if (allIn) {
            Message message = texts.get(TranslationKey.PLAYER_ACTION_ALL_IN).copy();
            message.addParam(blindAmount.format());
            text = message.format();
        } else {
            // For a non-all-in small blind of 5, the text is the small-blind label, a space, and 5
            // as Credits.format renders it.
            String blindPlug = isSmallBlind ? this.texts.get(TranslationKey.PLAYER_SMALLBLIND).format() :
                this.texts.get(TranslationKey.PLAYER_BIGBLIND).format();
            text = blindPlug + " " + blindAmount.format();
        }
        return new GameMessage(playerName, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
    }
}
