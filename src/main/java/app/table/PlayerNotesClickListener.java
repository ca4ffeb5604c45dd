/*
 * Forwards a click to the ActionHandler as "player_info_notes_" followed by the seat index given
 * at construction. The handler reads the seat back from the end of that string.
 */
package app.table;

import app.base.ActionHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlayerNotesClickListener implements ActionListener {
	private ActionHandler presenter;
	private final int seatIndex;

	public PlayerNotesClickListener(int seatIndex, ActionHandler presenter) {

		this.seatIndex = seatIndex;
		this.presenter = presenter;
	}

	public void actionPerformed(ActionEvent e) {

		presenter.onAction("player_info_notes_" + seatIndex);
	}
}
