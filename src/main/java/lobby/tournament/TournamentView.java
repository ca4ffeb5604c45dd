/*
 * Common operations of TournamentPanel and TournamentScreen: close, root component, set room.
 */
package lobby.tournament;

import app.client2.Tournament2;

import javax.swing.JComponent;

public interface TournamentView {

    void close();

    JComponent getComponent();

    void setRoom(Tournament2 room);

}
