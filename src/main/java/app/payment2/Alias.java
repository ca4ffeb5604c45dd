/*
 * Event carrying a waiting-list alias, converted once in the constructor from its string form into
 * a WaitingListId.
 */
package app.payment2;

import messaging.BaseEvent;
import game.waitinglist.WaitingListId;

/**
 * The waiting list alias.
 */
public class Alias extends BaseEvent {

    private final WaitingListId alias;

    public Alias(String alias) {
        this.alias = new WaitingListId(alias);
    }

    public WaitingListId getAlias() {
        return alias;
    }
}
