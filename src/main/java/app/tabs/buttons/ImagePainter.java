package app.tabs.buttons;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import app.gfx.ImageElement;
import app.layout2.ImageTiler;

/**
 * Paints image elements into components.
 */
public class ImagePainter
{
    /**
     * Paint a composite image - paints the base face, tiles the main face's image over the main face's area and
     * paints the overlay face on top.
     */
    public static void paintComposite(Graphics2D g, Component comp, ImageElement baseFace, ImageElement mainFace,
            ImageElement overlayFace)
    {
        // The main face's scale is the alpha for all three layers and stays set on g afterwards.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, mainFace.getScale()));
        paintFace(g, comp, baseFace);

        // repeatedly draw main face
        BufferedImage srcImage = mainFace.getImage();
        int x1 = mainFace.getPosition().getRoundedX();
        int y1 = mainFace.getPosition().getRoundedY();
        int x2 = (int) (mainFace.getPosition().getX() + mainFace.getWidth2());
        int y2 = (int) (mainFace.getPosition().getY() + mainFace.getHeight2());

        // ImageTiler tiles from the origin of its graphics, so it gets a copy moved to the face.
        Graphics2D faceGraphics = (Graphics2D) g.create(x1, y1, x2 - x1, y2 - y1);
        ImageTiler.tile(faceGraphics, srcImage, new Rectangle(0, 0, x2 - x1, y2 - y1));
        faceGraphics.dispose();

        paintFace(g, comp, overlayFace);
    }

    /**
     * Draws the element's image scaled into the element's position and size.
     */
    public static void paintFace(Graphics2D g, Component comp, ImageElement floatingFace)
    {
        Image srcImage = floatingFace.getImage();
        g.drawImage(srcImage, floatingFace.getPosition().getRoundedX(), floatingFace.getPosition().getRoundedY(),
                (int) (floatingFace.getPosition().getX() + floatingFace.getWidth2()),
                (int) (floatingFace.getPosition().getY() + floatingFace.getHeight2()), 0, 0,
                srcImage.getWidth(comp), srcImage.getHeight(comp), comp);
    }
}
