package app.notes2;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Listens on the note link of the classification menu: a press asks for the note editor of the
 * selected seat ("edit_note") and closes the menu.
 */
class NoneButtonListener implements MouseListener {

	final ClassificationMenu owner;

	public NoneButtonListener(ClassificationMenu owner) {
		this.owner = owner;
	}

	public void mousePressed(MouseEvent e) {
		owner.listener.onAction("edit_note");
		owner.listener.onAction("close_menu");
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
}
