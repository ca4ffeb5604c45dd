/*
 * Builds a notice with no sender from the fixed hand-by-hand-started translation, in the
 * tournament hand-by-hand style. The contents of the audit record are never read.
 */
package app.messages2;

import app.audit.AuditRecord;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class HandByHandStartedMessageBuilder implements MessageBuilder{

  private MessageProvider messages;

  public HandByHandStartedMessageBuilder(MessageProvider messages) {
    this.messages  = messages;
  }

  /**
   * Builds a message announcing that hand-by-hand play has started.
   */
  public GameMessage build(AuditRecord audit) {
    return new GameMessage(messages.get(TranslationKey.HAND_BY_HAND_STARTED).format(), MessageStyle.TOURNAMENT_HBH_STYLE);
  }
}
