/*
 * Paints a two-level tree of CompositeElement and ImageElement into a 10×10 ARGB image through
 * Renderer, then samples pixels inside each image and in the gaps around them.
 */
package app.gfx;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Skinned widgets paint their scene tree through Renderer: every leaf under the root composite
 * lands at its own position; nothing is drawn elsewhere.
 */
public class RendererTest {

    /**
     * Returns a w-by-h ARGB image filled with one colour; the Graphics is disposed once the fill
     * is done.
     */
    private static BufferedImage filled(int w, int h, Color c) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.dispose();
        return img;
    }

    @Test
    public void leavesOfNestedCompositesAreDrawnAtTheirPositions() {
        SpriteFactory sprites = new SpriteFactory(false);
        // The red 3×3 image at (2,2) covers pixels 2 to 4 on each axis. The blue 2×2 image at
        // (6,6), one composite deeper, covers pixels 6 and 7.
        final Node2 root = new CompositeElement(
                new ImageElement(new Point2(2, 2), sprites.wrap(filled(3, 3, Color.RED))),
                new CompositeElement(new ImageElement(new Point2(6, 6), sprites.wrap(filled(2, 2, Color.BLUE)))));
        BufferedImage target = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = target.createGraphics();
        // Renderer reads the tree through a NodeSource; this one always hands back the same root.
        new Renderer().render(g, new NodeSource() {
            public Node2 getNode() {
                return root;
            }
        });
        g.dispose();

        assertEquals(Color.RED.getRGB(), target.getRGB(3, 3));
        assertEquals(Color.BLUE.getRGB(), target.getRGB(7, 7));
        // Pixel (0,0) lies before the red square and (5,5) lies between the squares. An ARGB pixel
        // left untouched stays 0, fully transparent, so any drawing there would change it.
        assertEquals(0, target.getRGB(0, 0));
        assertEquals(0, target.getRGB(5, 5));
    }
}
