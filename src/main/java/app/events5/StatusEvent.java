/*
 * Wraps a single StatusType for delivery to a StatusListener.
 */
package app.events5;

public class StatusEvent {

    private StatusType type;

    public StatusEvent(StatusType type) {
        this.type = type;
    }

    public StatusType getType() {
        return type;
    }

}
