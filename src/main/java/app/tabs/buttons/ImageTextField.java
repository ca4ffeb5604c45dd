/*
 * Borderless text field that may paint a background image under its text. It is opaque only when
 * it has no image, and it applies shared quality hints with antialiasing chosen by the highlighted
 * flag.
 */
package app.tabs.buttons;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

import app.gfx.TextRenderer;

public class ImageTextField extends JTextField {
	
	private Image image;
	private boolean highlighted;

	public ImageTextField(Image img) {
		super();
		this.image = img;
		setBorder(BorderFactory.createEmptyBorder());
		setOpaque(image == null);
	}

	// Overridden
	protected void paintComponent(final Graphics g) {
		// The image is drawn first so the text paints over it.
		if (this.image != null) {
			g.drawImage(this.image, 0, 0, null);
		}
    	TextRenderer.applyQualityHints((Graphics2D) g);
    	TextRenderer.setTextAntialiasing((Graphics2D) g, highlighted);
		super.paintComponent(g);
	}
	
	/**
	 * The cursor handling is opt-in, and each call adds another CursorHoverAdapter.
	 */
	public void installMouseCursorHandler() {
        addMouseMotionListener(new CursorHoverAdapter(this));
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

}
