/*
 * Event log that discards every appended event; it is the controller's state after a false flag.
 */
package app.autoaction;

import data.history.EventLog;
import data.history.TimestampedEvent;

public class NullActionHandler implements EventLog {
    @Override
    public void append(TimestampedEvent event) {
        // no-op
    }
}
