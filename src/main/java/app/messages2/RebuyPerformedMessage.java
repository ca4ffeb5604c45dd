/*
 * Builds a rebuy line for a player: the translated rebuy label, a space, and the REBUY_AMOUNT
 * value as Credits formats it.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import app.i18n.Credits;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class RebuyPerformedMessage implements MessageBuilder {

    private MessageProvider texts;

    public RebuyPerformedMessage (MessageProvider texts) {
        this.texts = texts;
    }

    public GameMessage build (AuditRecord auditRecord) {
        Credits chips = (Credits) auditRecord.getValue(FieldKey.REBUY_AMOUNT);
        String playerName = (String) auditRecord.getValue(FieldKey.PLAYER_NAME);
        // The amount follows the label rather than filling a template parameter, unlike
        // AddedChipsMessage.
        String text = texts.get(TranslationKey.GAMEPLAYINFO_REBUY_PERFORMED).format() +
                " " + chips.format();
        return new GameMessage(playerName, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
    }
}
