package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;

public class GenericPlayerActionMessageBuilder implements MessageBuilder {
  public GameMessage build(AuditRecord audit) {
    String playerId = (String) audit.getValue(FieldKey.PLAYER_NAME);;
    // The text is taken verbatim from ACTION_TEXT, untranslated, and may be null.
    String text = (String) audit.getValue(FieldKey.ACTION_TEXT);
    return new GameMessage(playerId, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
  }
}
