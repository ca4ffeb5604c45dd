package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;

public class FixedStyleMessageBuilder implements MessageBuilder {

	private MessageStyle style;

	public FixedStyleMessageBuilder(MessageStyle style) {
		this.style = style;
	}

	public GameMessage build(AuditRecord audit) {
		// The MESSAGE value becomes the message text, and the message carries no player id.
		String userName = (String) audit.getValue(FieldKey.MESSAGE);
		return new GameMessage(userName, style);
	}
}
