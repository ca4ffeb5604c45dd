package app.events2;

import messaging.BaseEvent;

/**
 * Asks for a rebuy in a tournament: posted by TableActions for the tournament's session and turned
 * into a RebuyRequest (one chip stack top-up) by PartitionProxy.
 */
public class RebuyEvent extends BaseEvent {

    private final long fee;
    private final long chipStackAmount;
    private final long prizePoolAmount;

    public RebuyEvent(long fee, long chipStackAmount, long prizePoolAmount) {
        this.fee = fee;
        this.chipStackAmount = chipStackAmount;
        this.prizePoolAmount = prizePoolAmount;
    }

    /** The rebuy price. */
    public long getFee() {
        return fee;
    }

    /** The chips added to the player's stack. */
    public long getChipStackAmount() {
        return chipStackAmount;
    }

    /** The amount added to the prize pool. */
    public long getPrizePoolAmount() {
        return prizePoolAmount;
    }
}
