/*
 * Paints a background image in a transparent panel with no layout manager, under a global alpha.
 * The image is drawn at its own size times a scale, stretched horizontally, or tiled over the
 * whole panel. An image element given at construction is regenerated at the panel's size on each
 * bounds change, and the tiled buffer is dropped then so the next TILE paint rebuilds it. setScale
 * resizes the panel from the image size, while setMode and setImage only change state used by the
 * next paint.
 */
package app.tabs.buttons;

import app.gfx.Dimension2;
import app.gfx.ImageElement;
import app.layout2.ImageTiler;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class ImagePanel extends JPanel {

    /**
     * Set only when the panel is built from an ImageElement; when it is set, resizeImage replaces
     * image with its rendered output at the new size.
     */
    private ImageElement scalableImage;
    private Image image;
    /**
     * Cache for TILE mode, built at the panel size on the first paint and cleared in resizeImage.
     */
    private BufferedImage tiledImage;
    private BackgroundStyle mode = MODE_NORMAL;
    public static final BackgroundStyle MODE_TILE = BackgroundStyle.TILE;
    public static final BackgroundStyle MODE_NORMAL = BackgroundStyle.NORMAL;
    public static final BackgroundStyle MODE_SCALE_HORIZONTALLY = BackgroundStyle.SCALE_HORIZONTALLY;
    private float alpha = 1f;

    private double scale = 1.0d;

    public ImagePanel() {
        super(null);
        this.setOpaque(false);
    }

    public ImagePanel(final Image image) {
        this();

        this.image = image;
    }

    public ImagePanel(final ImageElement scalableImg) {
        this();

        scalableImage = scalableImg;
        image = scalableImage.getImage();
    }

    public void setImage(final Image image) {
        this.image = image;
    }

    public void applyBounds(final Rectangle bounds) {
        super.setBounds(bounds);
    }

    @Override
    public void setBounds(final Rectangle bounds) {
        super.setBounds(bounds);
        resizeImage(bounds.width, bounds.height);
    }

    @Override
    public void setBounds(final int x, final int y, final int w, final int h) {
        super.setBounds(x, y, w, h);
        resizeImage(w, h);
    }

    private void resizeImage(final int w, final int h) {
        if (scalableImage != null) {
            scalableImage = scalableImage.withSize(new Dimension2(w, h));
            image = scalableImage.getImage();
        }
        // Make sure image is retiled on resize.
        tiledImage = null;
    }

    @Override
    public void paintComponent(final Graphics g) {
        if (image != null) {
            final Graphics2D g2 = (Graphics2D) g;
            // The alpha applies to every draw below, including the tiled buffer.
            g2.setComposite(AlphaComposite.getInstance(
                    AlphaComposite.SRC_OVER, alpha));

            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                    RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);

            switch (mode) {
            case NORMAL: {
                // With a 100 by 40 image and scale 1.5, this draws 150 by 60. TILE ignores scale.
                // A scalable image is already regenerated at the scaled size.
                final double s = scalableImage != null ? 1.0d : scale;
                final int width = (int) (image.getWidth(this) * s);
                final int height = (int) (image.getHeight(this) * s);
                g.drawImage(image, 0, 0, width, height, this);
                break;
            }
            // Scales the width only: a 100 by 40 image at scale 1.5 draws 150 by 40, and here a
            // scalable image is scaled again as well.
            case SCALE_HORIZONTALLY: {
                final int width = (int) (image.getWidth(this) * scale);
                final int height = image.getHeight(this);
                g.drawImage(image, 0, 0, width, height, this);
                break;
            }
            case TILE: {
                // The buffer is drawn unscaled at the origin, so it covers exactly the size the
                // panel had when the buffer was built.
                if (tiledImage == null) {
                    tiledImage = createTiledImage();
                }
                g2.drawImage(tiledImage, 0, 0, this);
                break;
            }
            default:
                break;
            }
        }
        // Runs after the image is drawn, so anything the superclass paints lands over the image.
        super.paintComponent(g);
    }

    private BufferedImage createTiledImage() {
        final BufferedImage buffImage = new BufferedImage(getWidth(),
                getHeight(), BufferedImage.TYPE_4BYTE_ABGR);
        final Graphics2D bg = (Graphics2D) buffImage.getGraphics();
        ImageTiler.tile(bg, image,
                new Rectangle(new Point(0, 0), getSize()));
        bg.dispose();
        return buffImage;
    }

    public void setMode(final BackgroundStyle mode) {
        this.mode = mode;
    }

    /**
     * Unlike setMode and setImage, this repaints at once.
     */
    public void setAlpha(final float alpha) {
        this.alpha = alpha;
        repaint();
    }

    /**
     * Sizes the panel from the image, rounding up: a 101 by 40 image at scale 1.25 gives 127 by
     * 50, or 127 by 40 in SCALE_HORIZONTALLY mode; with no image only the stored scale changes.
     */
    public void setScale(final double scale) {
        this.scale = scale;

        if (image != null) {
            if (this.mode == MODE_SCALE_HORIZONTALLY) {
                setSize((int) Math.ceil(image.getWidth(null) * scale), image
                        .getHeight(null));
            } else {
                setSize((int) Math.ceil(image.getWidth(null) * scale),
                        (int) Math.ceil(image.getHeight(null) * scale));
            }
        }
    }
}
