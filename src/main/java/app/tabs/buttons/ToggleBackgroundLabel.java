/*
 * JLabel that paints with the shared quality hints and with text antialiasing switched by its
 * highlighted flag.
 */
package app.tabs.buttons;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

import app.gfx.TextRenderer;

public class ToggleBackgroundLabel extends JLabel {
	
	private boolean highlighted;

    public ToggleBackgroundLabel() {
        super();
    }

    public ToggleBackgroundLabel(String text) {
        super(text);
    }

    /**
     * Takes effect on the next paint; this call does not repaint.
     */
    public void setHighlighted(boolean value) {
    	this.highlighted = value;
    }

    // Overridden
    protected void paintComponent(final Graphics g) {
    	TextRenderer.applyQualityHints((Graphics2D) g);
    	TextRenderer.setTextAntialiasing((Graphics2D) g, highlighted);
        super.paintComponent(g);
    }

}
