package app.payment2;

import messaging.BaseEvent;
import tournament.model.TournamentKey;

/**
 * Tooltip to show as an information message.
 */
public class Tooltip extends BaseEvent {
    /**
     * The tooltip key string is wrapped in a TournamentKey at construction.
     */
    private final TournamentKey text;

    public Tooltip(String text) {
        this.text = new TournamentKey(text);
    }

    public TournamentKey getText() {
        return text;
    }
}
