package app.events5;

import app.audit.AuditRecord;

public class MessageEvent {

    /**
     * Fixed at NEW_MESSAGE with no setter, so every instance reports the same type.
     */
    private MessageEventType type = MessageEventType.NEW_MESSAGE;
    private AuditRecord message;

    public MessageEvent(AuditRecord message) {
        this.message = message;
    }

    /**
     * @return Returns the type of event. Currently only one type of event
     */
    public MessageEventType getType() {
        return type;
    }

    /**
     * @return Returns the new message associated with this event.
     */
    public AuditRecord getMessage() {
        return message;
    }

}
