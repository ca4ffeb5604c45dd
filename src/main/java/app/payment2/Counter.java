/*
 * Event holding an int count, package-private so same-package code can reassign it.
 */
package app.payment2;

import messaging.BaseEvent;

public class Counter extends BaseEvent {
    int count;

    public Counter(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
