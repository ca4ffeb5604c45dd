/*
 * Fans one timestamped event out to every registered handler.
 */
package app.events3;

import data.history.TimestampedEvent;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class CompositeEventHandler implements EventHandler {
    /**
     * A HashSet, so a handler equal to one already added is kept once and the call order is
     * unspecified.
     */
    private Set handlers = new HashSet();

    public void addHandler(EventHandler eventHandler) {
        handlers.add(eventHandler);
    }

    public void handle(TimestampedEvent timestampedEvent) {
        for (Iterator iterator = handlers.iterator(); iterator.hasNext();) {
            ((EventHandler) iterator.next()).handle(timestampedEvent);
        }
    }
}
