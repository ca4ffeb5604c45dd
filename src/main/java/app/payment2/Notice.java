/*
 * Event carrying a user message as a TournamentKey built from the key string, with an ErrorInfo
 * and a flag, all final.
 */
package app.payment2;

import messaging.BaseEvent;
import tournament.model.TournamentKey;
import events.ErrorInfo;

/**
 * A user message by a message key
 */
public class Notice extends BaseEvent {
    private final TournamentKey text;
    /**
     * This ErrorInfo comes from the events package import, which shadows the app.payment2
     * ErrorInfo class.
     */
    private final ErrorInfo mode;
    private final boolean flag;

    public Notice(String text, ErrorInfo mode, boolean flag) {
        this.text = new TournamentKey(text);
        this.mode = mode;
        this.flag = flag;
    }

    public TournamentKey getText() {
        return text;
    }

    public ErrorInfo getMode() {
        return mode;
    }

    public boolean getFlag() {
        return flag;
    }
}
