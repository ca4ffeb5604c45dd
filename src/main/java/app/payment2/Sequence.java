/*
 * Event carrying a long sequence number, set at construction and not changed afterwards.
 */
package app.payment2;

import messaging.BaseEvent;

/**
 * Sequence number.
 */
public class Sequence extends BaseEvent {
    private long number;

    public Sequence(long number) {
        this.number = number;
    }

    public long getNumber() {
        return number;
    }
}
