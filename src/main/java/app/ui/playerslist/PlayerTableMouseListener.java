/*
 * Turns left-button presses and releases on the player table into
 * ACTION_PLAYERSLIST_SELECTION_CHANGED actions on the owner's broadcaster, so one click sends the
 * action twice.
 */
package app.ui.playerslist;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class PlayerTableMouseListener extends MouseAdapter {

	final PlayersListView owner;

	PlayerTableMouseListener(PlayersListView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		handleClick(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		handleClick(e);
	}

	private void handleClick(MouseEvent e) {
		if (SwingUtilities.isLeftMouseButton(e)) {
			owner.eventSink.onAction("ACTION_PLAYERSLIST_SELECTION_CHANGED");
		}
	}
}
