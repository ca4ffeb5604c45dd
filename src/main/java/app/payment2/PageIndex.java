/*
 * Event holding an int offset, package-private so same-package code can reassign it.
 */
package app.payment2;

import messaging.BaseEvent;

/**
 * Page index
 */
public class PageIndex extends BaseEvent {
    int offset;

    public PageIndex(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }
}
