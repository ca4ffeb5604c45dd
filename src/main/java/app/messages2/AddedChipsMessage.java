/*
 * Turns an audit record of a player adding chips into a chat line under that player's name. The
 * translated added-chips template is filled with the amount from RESERVED_AMOUNT, formatted by
 * Credits.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import app.i18n.Credits;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class AddedChipsMessage implements MessageBuilder {

    private MessageProvider texts;

    public AddedChipsMessage (MessageProvider texts) {
        this.texts = texts;
    }

    public GameMessage build (AuditRecord auditRecord) {
        Credits chips = (Credits) auditRecord.getValue(FieldKey.RESERVED_AMOUNT);
        String playerName = (String) auditRecord.getValue(FieldKey.PLAYER_NAME);
        // The template is copied first, so addParam works on the copy and the Message returned by
        // texts.get is left as it was for later builds.
        Message message = texts.get(TranslationKey.GAME_PLAY_INFO_OTHER_PLAYER_ADDED_CHIPS).copy();
        message.addParam(chips.format());
        String text = message.format();
        return new GameMessage(playerName, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
    }
}
