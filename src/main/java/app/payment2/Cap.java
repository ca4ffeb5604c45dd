/*
 * Event holding a user cap limit as a long, set only at construction.
 */
package app.payment2;

import messaging.BaseEvent;

/**
 * User cap
 */
public class Cap extends BaseEvent {
    private long limit;

    public Cap(long limit) {
        this.limit = limit;
    }
}
