package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

/* STARTING_HAND (AuditType) */
class StartingHandMessageBuilder implements MessageBuilder {

	private MessageProvider messages;

	StartingHandMessageBuilder(MessageProvider messages) {
		this.messages = messages;
	}

  /**
   * Hand-start messages carry no player id. The hand number fills the single parameter of the
   * starting-hand text.
   */
  public GameMessage build(final AuditRecord auditRecord) {
    final Message text = textFor(handNumber(auditRecord));
    return new GameMessage(text.format(), MessageStyle.STARTING_HAND_STYLE);
  }
  
  /**
   * Generates text to message.
   * @param handNumber
   */
  Message textFor(final String handNumber) {
		final Message message = this.messages.get(TranslationKey.TABLE_DEALER_MESSAGES_STARTING_HAND).copy();
		message.addParam(handNumber);
		return message;
	}
  
  /**
   * Retrieving the hand number from the record.
   * @param record
   */
  String handNumber(final AuditRecord record) {
		// HAND_ID must hold a String; any other type throws ClassCastException here.
		return (String) record.getValue(FieldKey.HAND_ID);
  }
}
