/*
 * Event carrying a remote account key, stored as a WaitingListId built from the given string at
 * construction.
 */
package app.payment2;

import messaging.BaseEvent;
import game.waitinglist.WaitingListId;

/**
 * The remote account key.
 */
public class AccountId extends BaseEvent {

    private final WaitingListId identifier;

    public AccountId(String identifier) {
        this.identifier = new WaitingListId(identifier);
    }

    public WaitingListId getIdentifier() {
        return identifier;
    }

}
