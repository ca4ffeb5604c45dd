/*
 * Event pairing an item name with a Timestamp for its pricing; both are stored as passed, without
 * checks or copies.
 */
package app.payment2;

import messaging.BaseEvent;
import time.Timestamp;

public class PricedItem extends BaseEvent {

    private final String name;
    private final Timestamp pricing;

    public PricedItem(final String name, final Timestamp pricing) {
        this.name = name;
        this.pricing = pricing;
    }

    public String getName() {
        return name;
    }

    public Timestamp getPricing() {
        return pricing;
    }

}
