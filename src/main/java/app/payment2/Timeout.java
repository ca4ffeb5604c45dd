/*
 * Event carrying a timeout in milliseconds as a long, fixed at construction.
 */
package app.payment2;

import messaging.BaseEvent;

/**
 * Timeout millis
 */
public class Timeout extends BaseEvent {
    private long millis;

    public Timeout(long millis) {
        this.millis = millis;
    }

    public long getMillis() {
        return millis;
    }
}
