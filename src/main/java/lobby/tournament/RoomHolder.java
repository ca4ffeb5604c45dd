/*
 * Tracks one current Tournament2 and the listener attached to it. setRoom swaps rooms only when
 * the seating differs or no room is held: it detaches the old listener, stores the room and
 * attaches the new listener. clear detaches the listener and forgets both. room must be non-null,
 * since it is dereferenced on both paths.
 */
package lobby.tournament;

import app.client2.Tournament2;
import app.events5.TournamentEventListener;

public class RoomHolder {

    private Tournament2 room;
    private TournamentEventListener listener;

    public Tournament2 getRoom() {
        return room;
    }

    public void setRoom(Tournament2 room,TournamentEventListener listener) {
        if (!isSameRoom(room)) {
            detachListener(this.listener);
            this.room = room;
            this.room.addListener(listener);
        }
        // Stored in both branches, so the next swap or clear removes this listener from the held
        // room.
        this.listener = listener;
    }

    public void clear() {
        if (listener != null) {
            detachListener(listener);
        }
        listener = null;
        this.room = null;
    }




    private boolean isSameRoom(Tournament2 room) {
        return this.room != null && hasSameId(room);
    }

    private boolean hasSameId(Tournament2 room) {
        return this.room.getSeating().equals(room.getSeating());
    }

    private void detachListener(TournamentEventListener listener) {
        if (room != null) {
            room.removeListener(listener);
        }
    }

}
