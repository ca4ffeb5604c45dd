/*
 * Event log that passes each appended event straight to the handler without storing it; it is the
 * controller's state after a true flag.
 */
package app.autoaction;

import app.events3.EventHandler;
import data.history.EventLog;
import data.history.TimestampedEvent;

public class ActionForwarder implements EventLog {
    private final EventHandler eventHandler;

    public ActionForwarder(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public void append(TimestampedEvent event) {
        eventHandler.handle(event);
    }
}
