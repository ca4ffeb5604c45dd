/*
 * Paints a horizontally stretchable background from three images: a left cap, a middle image tiled
 * across the remaining width, and a right cap. The result is rendered once into a bitmap at the
 * panel's size and reused until a size change drops it.
 */
package app.tabs.buttons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class TiledBackgroundPanel extends JPanel {
    private Image leftImage, middleImage, rightImage;
    private BufferedImage cachedImage;

    public TiledBackgroundPanel(final Image leftImage, final Image middleImage, final Image rightImage) {
        // Passing null sets a null layout manager, so child components must be positioned by hand.
        super(null);
        this.setOpaque(false);
        this.leftImage = leftImage;
        this.middleImage = middleImage;
        this.rightImage = rightImage;
    }

    public void paintComponent(final Graphics g) {
        if (this.cachedImage == null) {
            this.renderCache();
        }
        g.drawImage(this.cachedImage, 0, 0, this);
    }

    public void setSize(final Dimension dimension) {
        super.setSize(dimension);
        this.cachedImage = null;
        this.repaint();
    }

    public void setBounds(final int x, final int y, final int width, final int height) {
        if (width != this.getWidth() || height != this.getHeight()) {
            // Only a real size change drops the cache; moving the panel keeps it.
            this.cachedImage = null;
        }
        super.setBounds(x, y, width, height);
    }

    public void setPreferredSize(final Dimension dimension) {
        super.setPreferredSize(dimension);
        this.cachedImage = null;
        this.repaint();
    }

    private void renderCache() {
        // Type 6 is BufferedImage.TYPE_4BYTE_ABGR, so areas the images leave empty stay
        // transparent. A zero width or height makes this constructor throw.
        this.cachedImage = new BufferedImage(this.getWidth(), this.getHeight(), 6);
        final Graphics g = this.cachedImage.getGraphics();
        g.drawImage(this.leftImage, 0, 0, this);
        final int leftImageWidth = this.leftImage.getWidth(this);
        final int rightImageWidth = this.rightImage.getWidth(this);
        // The middle width is the panel width minus both caps. A 200-wide panel with 20-wide caps
        // tiles 160 pixels starting at x 20, only as tall as the middle image.
        final Rectangle texture = new Rectangle(new Point(leftImageWidth, 0), new Dimension(this.getSize().width - rightImageWidth - leftImageWidth, this.middleImage.getHeight(this)));
        // The middle image must already be a BufferedImage, or this cast throws
        // ClassCastException.
        final TexturePaint paint = new TexturePaint((BufferedImage) this.middleImage, texture);
        final Graphics2D g2 = (Graphics2D) g;
        g2.setPaint(paint);
        final Shape shape = texture;
        g2.fill(shape);
        g.drawImage(this.rightImage, this.getSize().width - rightImageWidth, 0, this);
    }
}
