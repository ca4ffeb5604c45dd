package app.events5;

import app.sessions.SessionId;

/**
 * A class that represents events belonging to a particular hand in a table.
 *
 * @see HandEventListener
 */
public class HandEvent {

    private HandEventType type;
    /**
     * Null when the two-argument constructor was used, and no getter exposes it.
     */
    private Object[] arguments;
    private SessionId tableSession;

    /**
     * Constructor.
     * @param type an event type
     * @param tableSession the session of the table in which the event occurred
     */
    public HandEvent(HandEventType type, SessionId tableSession) {
        this.type = type;
        this.tableSession = tableSession;
    }

    /**
     * Constructor.
     * @param type an event type
     * @param tableSession the session of the table in which the event occurred
     * @param arguments any arguments that belongs to the event
     */
    public HandEvent(HandEventType type, SessionId tableSession, Object... arguments) {
        this(type, tableSession);
        this.arguments = arguments;
    }

    /**
     * @return the type of the event
     */
    public HandEventType getType() {
        return type;
    }

    /**
     * @return the session of the table in which the event occurred
     */
    public SessionId getTableSession() {
        return tableSession;
    }

}
