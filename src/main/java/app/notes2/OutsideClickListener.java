/*
 * Listens on the menu's transparent overlay. Each press is passed on to the real component beneath
 * the overlay. When the mouse leaves the overlay, the listener closes the menu and saves the
 * chosen classification.
 */
package app.notes2;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

class OutsideClickListener implements MouseListener {
	
	final ClassificationMenu menu;
	private JPanel overlay;

	public OutsideClickListener(ClassificationMenu menu, JPanel overlay ) {
		this.menu = menu;
		this.overlay = overlay;
	}

	public void mouseClicked(MouseEvent e) {		
	}

	public void mousePressed(MouseEvent e) {
		forwardClick(e);
	}

	public void mouseReleased(MouseEvent e) {
		
	}

	public void mouseEntered(MouseEvent e) {
		
	}

	/**
	 * Hides the overlay so that getDeepestComponentAt finds the component under it instead of the
	 * overlay itself, then shows the overlay again on both paths, including when nothing is hit.
	 * The point is converted into the hit component's own coordinates before the copied event is
	 * dispatched.
	 */
	private void forwardClick(MouseEvent e) {
		overlay.setVisible(false);
		Point p = SwingUtilities.convertPoint(overlay, e.getPoint(),
			menu);
		Component c = SwingUtilities.getDeepestComponentAt(menu,
			(int) p.getX(), (int) p.getY());
		if (c == null) {
			overlay.setVisible(true);
			return;
		}
		p = SwingUtilities.convertPoint(overlay, e.getPoint(),
			c);
		c.dispatchEvent(new MouseEvent(c, e.getID(), e.getWhen(),
			e.getModifiers(), (int) p.getX(), (int) p.getY(),
			e.getClickCount(), e.isPopupTrigger()));
		overlay.setVisible(true);
	}

	/**
	 * close_menu is sent before save_notes, so the save reads the selection that is still held in
	 * the state after closing.
	 */
	public void mouseExited(MouseEvent e) {
		menu.listener.onAction("close_menu");
				menu.listener.onAction("save_notes");
	}
	
}
