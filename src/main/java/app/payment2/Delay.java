/*
 * Event carrying a delay value as a long, fixed at construction.
 */
package app.payment2;

import messaging.BaseEvent;

public class Delay extends BaseEvent {
    private long delay;

    public Delay(long delay) {
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }
}
