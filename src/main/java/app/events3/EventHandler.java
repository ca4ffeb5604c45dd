/*
 * Callback receiving one timestamped event; the forwarding, logging and composite handlers
 * implement it.
 */
package app.events3;

import data.history.TimestampedEvent;

public interface EventHandler {
    void handle(TimestampedEvent timestampedEvent);
}
