/*
 * Event carrying a WaitingListId built from a string identifier, plus an ErrorInfo and a flag, all
 * fixed at construction.
 */
package app.payment2;

import messaging.BaseEvent;
import events.ErrorInfo;
import game.waitinglist.WaitingListId;

public class Deposit extends BaseEvent {
    private final WaitingListId identifier;
    /**
     * ErrorInfo here is the events package type imported above, which shadows this package's own
     * ErrorInfo class.
     */
    private final ErrorInfo mode;
    private final boolean flag;

    public Deposit(String identifier, ErrorInfo mode, boolean flag) {
        this.identifier = new WaitingListId(identifier);
        this.mode = mode;
        this.flag = flag;
    }

    public WaitingListId getIdentifier() {
        return identifier;
    }

    public ErrorInfo getMode() {
        return mode;
    }

    public boolean getFlag() {
        return flag;
    }
}
