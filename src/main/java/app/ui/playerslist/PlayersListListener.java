/*
 * Callback for a new player list and for releasing the receiver.
 */
package app.ui.playerslist;

import app.client2.Tournament2;

public interface PlayersListListener {
	void onPlayersChanged(Tournament2 players);		
	void dispose();
}
