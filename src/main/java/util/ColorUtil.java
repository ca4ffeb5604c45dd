package util;

import java.awt.Color;

/**
 * Colour values as the skin writes them ("#RRGGBB", "0xRRGGBB" or a decimal number).
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    /**
     * Returns the 24-bit RGB value of the text. Throws NumberFormatException for text that is no
     * number, as Color.decode does.
     */
    public static int parseColor(String text) {
        return Color.decode(text.trim()).getRGB() & 0xFFFFFF;
    }
}
