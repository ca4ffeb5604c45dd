/*
 * Borderless, transparent password field that paints a fixed background image under its text. It
 * applies the shared quality hints and switches text antialiasing from the highlighted flag.
 */
package app.tabs.buttons;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.JPasswordField;

import app.gfx.TextRenderer;

public class ImagePasswordField extends JPasswordField {

    private Image image;
    private boolean highlighted;

    public ImagePasswordField(Image img) {
        super();
        this.image = img;
        setBorder(BorderFactory.createEmptyBorder());
        setOpaque(false);
    }

    // Overridden
    protected void paintComponent(final Graphics g) {
    	TextRenderer.applyQualityHints((Graphics2D) g);
    	TextRenderer.setTextAntialiasing((Graphics2D) g, highlighted);
        // The image is drawn before the superclass paints, so the text lands on top of it.
        g.drawImage(this.image, 0, 0, null);
        super.paintComponent(g);
    }

	/**
	 * Read on the next paint; this call does not repaint.
	 */
	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

}
