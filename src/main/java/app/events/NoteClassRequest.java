package app.events;

import messaging.BaseEvent;

/**
 * Asks for a player's classification (colour category) to be saved: posted by NoteManager when
 * the level changes and taken by PlayerNotesController, which queues the save on the notes service.
 */
public class NoteClassRequest extends BaseEvent {

    private final String playerId;
    private final int classification;

    public NoteClassRequest(String playerId, int classification) {
        this.playerId = playerId;
        this.classification = classification;
    }

    public String getPlayerId() {
        return playerId;
    }

    public int getClassification() {
        return classification;
    }
}
