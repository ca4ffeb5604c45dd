/*
 * Wraps a panel in a hidden, non-resizable 300 by 200 frame titled 'Debug Window', which show
 * makes visible, requests focus for and repaints.
 */
package app.checkpoint;

import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Shows a panel in a fixed-size JFrame.
 */
class DebugWindow implements Displayable {
	private final JFrame frame;
	private ListenerRegistry registry;

	public DebugWindow(JPanel panel, ListenerRegistry registry) {
		this.frame = buildFrame(panel);
		this.registry = registry;
	}
	
	// --- Displayable ----------------------------
	public void show() {
		frame.setVisible(true);
		frame.requestFocus();
		frame.repaint();
	}

	// ---- private
	private JFrame buildFrame(JPanel panel) {
		JFrame frame = createFrame();
		Container pane = frame.getContentPane();
		// A null layout leaves the panel at the bounds its own configure call gave it.
		pane.setLayout(null);
		pane.add(panel);
		
		return frame;
	}

	private JFrame createFrame() {
		JFrame frame = new JFrame("Debug Window");
		frame.setResizable(false);
		frame.setSize(300, 200);
		frame.setVisible(false);
		return frame;
	}
}
