/*
 * Writes each timestamped event's toString text to the given logger at verbose level, with this
 * handler passed as the source.
 */
package app.events3;

import app.log.Logger2;
import data.history.TimestampedEvent;

public class LoggingEventHandler implements EventHandler {
    private Logger2 logger;

    public LoggingEventHandler(Logger2 logger) {
        this.logger = logger;
    }

    public void handle(TimestampedEvent timestampedEvent) {
        logger.verbose(this, timestampedEvent.toString());
    }
}
