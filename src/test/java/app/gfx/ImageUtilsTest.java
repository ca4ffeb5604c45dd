package app.gfx;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;

import org.junit.Test;

/**
 * A card shaded at the table is a tinted copy of its image, whatever type the image was loaded as.
 */
public class ImageUtilsTest {

    @Test
    public void anImageOfTheCustomTypeIsTinted() {
        // RGBA bytes in this order have no predefined type, as ImageIO gives for some PNGs.
        ColorModel rgba = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), true, false,
                Transparency.TRANSLUCENT, DataBuffer.TYPE_BYTE);
        BufferedImage card = new BufferedImage(rgba, rgba.createCompatibleWritableRaster(2, 2), false, null);
        card.setRGB(0, 0, Color.WHITE.getRGB());
        assertEquals(BufferedImage.TYPE_CUSTOM, card.getType());

        BufferedImage shaded = ImageUtils.tint(card, Color.BLACK, 1f);

        assertEquals(Color.BLACK.getRGB(), shaded.getRGB(0, 0));
        assertEquals(0, shaded.getRGB(1, 1));
    }
}
