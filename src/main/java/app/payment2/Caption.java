package app.payment2;

import messaging.BaseEvent;
import tournament.model.TournamentKey;

/**
 * A user message by a key to lookup the caption.
 */
public class Caption extends BaseEvent {
    /**
     * The caption key string is wrapped in a TournamentKey when the event is built.
     */
    private final TournamentKey text;

    public Caption(String text) {
        this.text = new TournamentKey(text);
    }

    public TournamentKey getText() {
        return text;
    }
}
