/*
 * Holds the lobby's table selection and the tournament it belongs to: a table id and a table
 * number, each -1 when nothing is selected, plus a RoomHolder that binds the tournament to its
 * event listener. hasTable asks the bound tournament whether it has a player for the stored id,
 * and release clears the holder.
 */
package lobby.tables;

import app.client2.Tournament2;

import app.base.BaseController;
import app.base.ViewHolder;

import lobby.tournament.RoomHolder;

import app.events5.TournamentEventListener;

public class TableContext extends BaseController implements ViewHolder {
	
	private long tableId = -1L;
	private int tableNumber = -1;

	private RoomHolder session = new RoomHolder();
	
	public void setTableNumber(int i) {
		tableNumber = i;
	}

	public int getTableNumber() {
		return tableNumber;
	}
	
	public void setTableId(long l) {
		tableId = l;
	}

	public long getTableId() {
		return tableId;
	}
	
	public void bindTournament(Tournament2 tournament, TournamentEventListener listener) {
		session.setRoom(tournament, listener);
	}
	
	public Tournament2 getTournament() {
		return session.getRoom();
	}
	
	public boolean hasTable() {
		// This checks the table id, not the table number, and needs a tournament to be bound
		// first.
		return session.getRoom().hasPlayer(getTableId());
	}

	public void release() {
		session.clear();
	}
}
