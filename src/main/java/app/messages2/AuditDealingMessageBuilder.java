package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import app.card.CardList;
import lingo.MessageProvider;
import lingo.TranslationKey;

/**
 * CLIENT_CHANGED_CARDS (AuditType)
 */
public class AuditDealingMessageBuilder implements MessageBuilder {

	private MessageProvider messages;

	public AuditDealingMessageBuilder(MessageProvider messages) {
		this.messages = messages;
	}

	/**
	 * The cards from OLD_CARDS travel with the message. The text is the fixed draw translation, and
	 * no player is read.
	 */
	public GameMessage build(final AuditRecord auditRecord) {
    final CardList cards = (CardList) auditRecord.getValue(FieldKey.OLD_CARDS);
    return new CardGroupMessage(messages.get(TranslationKey.AUDIT_DEALING_DRAW).format(), MessageStyle.GAMEINFO_MESSAGE_STYLE, null, cards);
  }
}
