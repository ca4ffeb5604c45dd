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
    private SessionId hand;

    /**
     * Constructor.
     * @param type an event type
     * @param hand the hand in which the event occurred
     */
    public HandEvent(HandEventType type, SessionId hand) {
        this.type = type;
        this.hand = hand;
    }

    /**
     * Constructor.
     * @param type an event type
     * @param hand the hand in which the event occurred
     * @param arguments any arguments that belongs to the event
     */
    public HandEvent(HandEventType type, SessionId hand, Object... arguments) {
        this(type, hand);
        this.arguments = arguments;
    }

    /**
     * @return the type of the event
     */
    public HandEventType getType() {
        return type;
    }

    /**
     * @return the hand in which the event occurred
     */
    public SessionId getHand() {
        return hand;
    }

}
