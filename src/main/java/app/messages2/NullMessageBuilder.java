/*
 * Shared fallback builder, reached through one static instance. Whatever record it gets, it
 * returns a message with no sender, empty text and the default style.
 */
package app.messages2;

import app.audit.AuditRecord;

class NullMessageBuilder implements MessageBuilder {
  static final MessageBuilder INSTANCE = new NullMessageBuilder();
	
  private NullMessageBuilder() {
  }
  
  public GameMessage build(final AuditRecord record) {
  	return new GameMessage("", MessageStyle.DEFAULT_MESSAGE_STYLE); 
  }
}
