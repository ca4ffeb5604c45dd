/*
 * Turns an add-on audit record into a player-attributed line. The PLAYER_NAME value becomes the
 * sender, and the fixed add-on translation becomes the text, shown in the default style.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import lingo.MessageProvider;
import lingo.TranslationKey;

/*
 * ADDON_PERFORMED (AuditType)
 */
public class AddonPerformedMessageBuilder implements MessageBuilder {
  
  private MessageProvider messages;
  
  public AddonPerformedMessageBuilder(MessageProvider messages) {
  	this.messages = messages;
	}

	public GameMessage build(final AuditRecord record) {
		// A PLAYER_NAME value that is not a String throws ClassCastException here.
		final String user = (String) record.getValue(FieldKey.PLAYER_NAME);
		final String text = messages.get(TranslationKey.GAMEPLAYINFO_ADDON_PERFORMED).format();
		return new GameMessage(user, text, MessageStyle.DEFAULT_MESSAGE_STYLE);
	}
  
}
