/*
 * A JList that applies the shared text quality rendering hints to its graphics before each normal
 * list paint.
 */
package app.tabs.buttons;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JList;

import app.gfx.TextRenderer;

public class BackgroundList extends JList {

    public BackgroundList() {
        super();
    }

    // Overridden
    protected void paintComponent(final Graphics g) {
    	TextRenderer.applyQualityHints((Graphics2D) g);
        super.paintComponent(g);
    }

}
