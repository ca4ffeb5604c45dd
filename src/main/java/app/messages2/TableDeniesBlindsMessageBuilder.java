/*
 * Turns a denied-blinds audit record into a line attributed to the PLAYER_NAME value. The text is
 * the fixed denies-blinds dialog translation, in the default style.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import lingo.MessageProvider;
import lingo.TranslationKey;

/*
 PLAYER_DENIED_BLINDS (AuditType)
*/
public class TableDeniesBlindsMessageBuilder implements MessageBuilder {

	private MessageProvider messages;

	public TableDeniesBlindsMessageBuilder(MessageProvider messages) {
		this.messages = messages;
	}

	public GameMessage build(final AuditRecord record) {
		// The rest of the record is never read. A name that is not a String throws
		// ClassCastException.
		final String user = (String) record.getValue(FieldKey.PLAYER_NAME);
		final String text = messages.get(TranslationKey.TABLE_DIALOG_DENIES_BLINDS).format();
	    return new GameMessage(user, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
	}
}
