package lobby.tables;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Reports a left click on the tables list as ACTION_TABLELIST_SELECTION_CHANGED, so the controller
 * syncs the selected table. Press and release both fire; the controller only acts when the table
 * number changed.
 */
class RowMouseListener extends MouseAdapter {

	final TablesListPanel owner;

	RowMouseListener(TablesListPanel owner) {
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
			owner.listener.onAction("ACTION_TABLELIST_SELECTION_CHANGED");
		}
	}
}
