/*
 * Builds the line shown when a player mucks. It puts the translated muck text under the player's
 * name in the default style and reads no other record field.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class PlayerMucksMessage implements MessageBuilder {

    private MessageProvider texts;

    public PlayerMucksMessage (MessageProvider texts) {
        this.texts = texts;
    }

    /**
     * @see app.messages2.MessageBuilder#build(AuditRecord)
     */
    public GameMessage build (AuditRecord auditRecord) {
        String playerName = (String) auditRecord.getValue(FieldKey.PLAYER_NAME);
        return new GameMessage(playerName,
                               texts.get(TranslationKey.PLAYER_MUCKS).format(),
                               MessageStyle.DEFAULT_MESSAGE_STYLE);
    }
}
