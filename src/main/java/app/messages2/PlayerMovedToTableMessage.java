/*
 * Builds a fixed translated moved-to-table line under the player's name. Only PLAYER_NAME is read
 * from the record, so the text does not name any table.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class PlayerMovedToTableMessage implements MessageBuilder {

    private MessageProvider texts;

    public PlayerMovedToTableMessage (MessageProvider texts) {
        this.texts = texts;
    }

    /**
     * @see app.messages2.MessageBuilder#build(AuditRecord)
     */
    public GameMessage build (AuditRecord auditRecord) {
        String playerName = (String) auditRecord.getValue(FieldKey.PLAYER_NAME);
        return new GameMessage(playerName,
                                texts.get(TranslationKey.PLAYER_MOVED_TO_TABLE).format(),
                                MessageStyle.DEFAULT_MESSAGE_STYLE);
    }
}
