package app.events;

import messaging.BaseEvent;

/**
 * Asks for a player's note text to be saved: posted by NoteManager when the text changes and
 * taken by PlayerNotesController, which queues the save on the notes service.
 */
public class NoteTextRequest extends BaseEvent {

    private final String playerId;
    private final String text;

    public NoteTextRequest(String playerId, String text) {
        this.playerId = playerId;
        this.text = text;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getText() {
        return text;
    }
}
