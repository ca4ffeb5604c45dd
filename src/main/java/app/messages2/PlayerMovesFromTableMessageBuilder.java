/*
 * Turns a moves-from-table audit record into a line attributed to the PLAYER_NAME value. The text
 * is the fixed moves-from-table translation, in the default style.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import lingo.MessageProvider;
import lingo.TranslationKey;

/*
 PLAYER_MOVES_FROM_TABLE (AuditType)
*/
public class PlayerMovesFromTableMessageBuilder implements MessageBuilder {

	private MessageProvider messages;

	public PlayerMovesFromTableMessageBuilder(MessageProvider messages) {
		this.messages = messages;
	}

	public GameMessage build(final AuditRecord record) {
		// The rest of the record is never read. A name that is not a String throws
		// ClassCastException.
		final String user = (String) record.getValue(FieldKey.PLAYER_NAME);
		String text = messages.get(TranslationKey.PLAYER_MOVES_FROM_TABLE).format();
		return new GameMessage(user, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
	}
}
