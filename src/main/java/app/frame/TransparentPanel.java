/*
 * Panel with no layout manager that paints its background colour at a given alpha. It is marked
 * non-opaque, so whatever is behind it shows through.
 */
package app.frame;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class TransparentPanel extends JPanel {
    private float alpha;

    public TransparentPanel(Color background, float alpha) {
        super(null);
        setBackground(background);
        setOpaque(false);
        setAlpha(alpha);
    }

    /**
     * Out-of-range values are clamped: 1.5 becomes 1.0 and -0.2 becomes 0.0, which is the range
     * AlphaComposite accepts.
     */
    public void setAlpha(float newAlpha) {
        if (newAlpha < 0.0f) {
            newAlpha = 0.0f;
        } else if (newAlpha > 1f) {
            newAlpha = 1.0f;
        }
        alpha = newAlpha;
    }

    @Override
    public void paintComponent(Graphics graphics) {
        Graphics2D g = (Graphics2D) graphics;
        AlphaComposite comp =
            AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha);
        g.setComposite(comp);
        g.setColor(getBackground());
        // Fills the whole bounds with the translucent colour; because the panel is non-opaque, the
        // superclass does not paint its own background over this fill.
        g.fillRect(0, 0,
                (int) getBounds().getWidth(), (int) getBounds().getHeight());
        super.paintComponent(graphics);
    }
}
