package app.tabs.buttons;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JTextArea;

import app.gfx.TextRenderer;

/**
 * Text area that starts with a component name (until a builder names it after its widget) and
 * paints its text antialiased when highlighted.
 */
public class NamedTextArea extends JTextArea {

	private boolean highlighted;

	public NamedTextArea(String name) {
		super();
		setName(name);
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	// Overridden
	protected void paintComponent(final Graphics g) {
		// Same quality hints as ImageTextField; the highlighted flag picks the text antialiasing.
		TextRenderer.applyQualityHints((Graphics2D) g);
		TextRenderer.setTextAntialiasing((Graphics2D) g, highlighted);
		super.paintComponent(g);
	}

}
