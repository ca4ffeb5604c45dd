/*
 * Holds the current tournament room for the panels that share it. get returns null until the first
 * setRoom, and each later call replaces it.
 */
package lobby.tournament;

import app.client2.Tournament2;
import app.lobby2.TournamentSource;
import app.base.BaseController;
import lingo.MessageProvider;

public class TournamentRoomPanel extends BaseController implements TournamentSource {

    private Tournament2 room;

    public TournamentRoomPanel(MessageProvider provider) {
        super(provider);
    }


    public void setRoom(Tournament2 room) {
        this.room = room;
    }

    public Tournament2 get() {
        return room;
    }



}
