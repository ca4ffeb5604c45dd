/*
 * Event log that stores appended events and hands them to the handler, in arrival order, when
 * flushed.
 */
package app.autoaction;

import app.events3.EventHandler;
import data.history.EventLog;
import data.history.TimestampedEvent;
import java.util.ArrayList;
import java.util.List;

public class ActionQueue implements EventLog {

    private final List items = new ArrayList<>();
    private final EventHandler eventHandler;

    public ActionQueue(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public void append(TimestampedEvent event) {
        items.add(event);
    }

    /**
     * Items are not removed; the controller flushes only once, on its single transition out of the
     * queueing state.
     */
    public void flush() {
        for (Object event : items) {
            eventHandler.handle((TimestampedEvent)event);
        }
    }
}
