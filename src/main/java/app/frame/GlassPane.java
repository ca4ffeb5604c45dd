package app.frame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

/**
 * The frame's glass pane, on which overlay panels are laid out at their own bounds. It is
 * transparent and hidden until OverlayPanelController.show registers it as its own mouse
 * listener: while shown it takes every mouse event, so nothing reaches the frame beneath.
 */
public class GlassPane extends JPanel implements MouseListener, MouseMotionListener {

	public GlassPane() {
		super(null);
		setOpaque(false);
		setVisible(false);
	}

	public void mouseClicked(MouseEvent e) {
		e.consume();
	}

	public void mousePressed(MouseEvent e) {
		e.consume();
	}

	public void mouseReleased(MouseEvent e) {
		e.consume();
	}

	public void mouseEntered(MouseEvent e) {
		e.consume();
	}

	public void mouseExited(MouseEvent e) {
		e.consume();
	}

	public void mouseDragged(MouseEvent e) {
		e.consume();
	}

	public void mouseMoved(MouseEvent e) {
		e.consume();
	}
}
