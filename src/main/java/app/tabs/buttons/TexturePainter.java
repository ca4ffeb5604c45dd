/*
 * Fills a rectangle by tiling an image, anchoring the tiles at the rectangle's top-left corner.
 */
package app.tabs.buttons;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

public class TexturePainter {
    public static void fillTiled(final Graphics g, final Image texture, final int x, final int y, final int width, final int height) {
        final Graphics2D g2 = (Graphics2D) g;
        final BufferedImage buffered = toBufferedImage(texture);
        // The anchor rectangle has the image's own size. For example, a 16x16 texture at (5, 5)
        // repeats every 16 pixels starting at x 5 and y 5.
        final TexturePaint paint = new TexturePaint(buffered, new Rectangle(x, y, texture.getWidth(null), texture.getHeight(null)));
        g2.setPaint(paint);
        g2.fillRect(x, y, width, height);
    }

    private static BufferedImage toBufferedImage(final Image image) {
        // Type 2 is BufferedImage.TYPE_INT_ARGB, which keeps the image's transparency in the copy.
        final BufferedImage buffered = new BufferedImage(image.getWidth(null), image.getHeight(null), 2);
        final Graphics bg = buffered.createGraphics();
        bg.drawImage(image, 0, 0, null);
        bg.dispose();
        return buffered;
    }
}
