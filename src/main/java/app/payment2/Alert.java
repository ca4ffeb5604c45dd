/*
 * Event carrying a user message as a TournamentKey built from the key string, together with an
 * ErrorInfo and a boolean flag.
 */
package app.payment2;

import messaging.BaseEvent;
import tournament.model.TournamentKey;
import events.ErrorInfo;

/**
 * A user message by a message key
 */
public class Alert extends BaseEvent {
    private final TournamentKey text;
    /**
     * This ErrorInfo is the one imported from the events package, which shadows the app.payment2
     * class of the same name.
     */
    private final ErrorInfo mode;
    private boolean flag;

    public Alert(String text, ErrorInfo mode, boolean flag) {
        this.text = new TournamentKey(text);
        this.mode = mode;
        this.flag = flag;
    }

    public TournamentKey getText() {
        return text;
    }

    public boolean getFlag() {
        return flag;
    }

    public ErrorInfo getMode() {
        return mode;
    }
}
