/*
 * Holds the player-list window's state: whether supervisor info is shown, the tournament and its
 * listener kept in a RoomHolder, and the last value seen by updateRow.
 */
package app.ui.playerslist;

import app.base.BaseController;
import app.client2.Tournament2;
import app.events5.TournamentEventListener;
import lobby.tournament.RoomHolder;

/**
 * Keeps the state of the player list window
 * */
public class PlayerListState extends BaseController {

	private boolean supervisorShown;
	private RoomHolder selectionStore = new RoomHolder();
	private int lastRow; // to check whether selection has changed

	public void setSupervisorShown(boolean shown) {
		supervisorShown = shown;
	}

	public boolean isSupervisorShown() {
		return supervisorShown;
	}

	public void attach(Tournament2 players,
			TournamentEventListener listener) {
		selectionStore.setRoom(players, listener);
	}

	public Tournament2 getPlayers() {
		return selectionStore.getRoom();
	}

	public boolean updateRow(int row) {
		// Returns true only when the value differs from the previous call; lastRow starts at 0, so
		// a first call with 0 returns false.
		boolean ret = (lastRow != row);
		lastRow = row;
		return ret;
	}

	public void release() {
		selectionStore.clear();
	}
}
