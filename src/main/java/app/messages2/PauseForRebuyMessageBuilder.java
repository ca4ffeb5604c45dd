/*
 * Turns a rebuy-pause audit record into a line attributed to the PLAYER_NAME value. The text is
 * the fixed rebuy-pause translation, in the default style.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import lingo.MessageProvider;
import lingo.TranslationKey;

/**
 * PAUSES_FOR_REBUY (AuditType)
 */
public class PauseForRebuyMessageBuilder implements MessageBuilder {

    private MessageProvider messages;

    public PauseForRebuyMessageBuilder(MessageProvider messages) {
        this.messages = messages;
    }

    public GameMessage build(final AuditRecord audit) {
        // The rest of the record is never read. A name that is not a String throws
        // ClassCastException.
        final String user = (String) audit.getValue(FieldKey.PLAYER_NAME);

        final String text = messages.get(TranslationKey.GAME_PLAY_INFO_REBUY_PAUSE).format();

        return new GameMessage(user, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
    }
}
