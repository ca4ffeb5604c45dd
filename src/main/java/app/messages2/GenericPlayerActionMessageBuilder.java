package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;

public class GenericPlayerActionMessageBuilder implements MessageBuilder {
  public GameMessage build(AuditRecord audit) {
    String playerId = (String) audit.getValue(FieldKey.KEY_15);;
    // The text is taken verbatim from KEY_39, untranslated, and may be null.
    String text = (String) audit.getValue(FieldKey.KEY_39);
    return new GameMessage(playerId, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
  }
}
