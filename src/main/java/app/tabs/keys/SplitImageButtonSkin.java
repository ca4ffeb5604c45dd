/*
 * Extends a button skin with a left and a right image for each of the four states, four single
 * images and a width, all read from the same element after ButtonSkin's attributes. The single
 * images use the attribute names normalImage, pressedImage, rolloverImage and disabledImage, not
 * ButtonSkin's normal, pressed, rollover and disabled, so both image sets load side by side.
 */
package app.tabs.keys;

import java.awt.Insets;
import java.awt.Point;
import java.awt.image.BufferedImage;

import org.w3c.dom.Element;

public class SplitImageButtonSkin extends ButtonSkin {
    public BufferedImage normalLeft;
    public BufferedImage normalRight;
    public BufferedImage pressedLeft;
    public BufferedImage pressedRight;
    public BufferedImage rolloverLeft;
    public BufferedImage rolloverRight;
    public BufferedImage disabledLeft;
    public BufferedImage disabledRight;
    public BufferedImage normalSingleImage;
    public BufferedImage disabledSingleImage;
    public BufferedImage rolloverSingleImage;
    public BufferedImage pressedSingleImage;
    /**
     * With AbstractAttributeParser a missing width attribute reads as 0.
     */
    public int width;

    /**
     * Left and right images go to the new fields and the rest go to ButtonSkin; the four single
     * images stay null and width stays 0.
     */
    public SplitImageButtonSkin(Point pos, BufferedImage normalImage, BufferedImage pressedImage,
            BufferedImage rolloverImage, BufferedImage disabledImage, TextWidget captionLabel, Insets insets,
            BufferedImage normalLeft, BufferedImage normalRight, BufferedImage pressedLeft,
            BufferedImage pressedRight, BufferedImage rolloverLeft, BufferedImage rolloverRight,
            BufferedImage disabledLeft, BufferedImage disabledRight) {
        super(pos, normalImage, pressedImage, rolloverImage, disabledImage, captionLabel, insets);
        this.normalLeft = normalLeft;
        this.normalRight = normalRight;
        this.pressedLeft = pressedLeft;
        this.pressedRight = pressedRight;
        this.rolloverLeft = rolloverLeft;
        this.rolloverRight = rolloverRight;
        this.disabledLeft = disabledLeft;
        this.disabledRight = disabledRight;
    }

    public SplitImageButtonSkin() {
    }

    @Override
    public void readAttributes(AttributeParser parser, Element e) {
        super.readAttributes(parser, e);
        this.normalLeft = parser.parseImage(e.getAttribute("normalLeft"));
        this.normalRight = parser.parseImage(e.getAttribute("normalRight"));
        this.pressedLeft = parser.parseImage(e.getAttribute("pressedLeft"));
        this.pressedRight = parser.parseImage(e.getAttribute("pressedRight"));
        this.rolloverLeft = parser.parseImage(e.getAttribute("rolloverLeft"));
        this.rolloverRight = parser.parseImage(e.getAttribute("rolloverRight"));
        this.disabledLeft = parser.parseImage(e.getAttribute("disabledLeft"));
        this.disabledRight = parser.parseImage(e.getAttribute("disabledRight"));
        // These fill the SingleImage fields and leave the inherited image fields as ButtonSkin
        // read them.
        this.normalSingleImage = parser.parseImage(e.getAttribute("normalImage"));
        this.disabledSingleImage = parser.parseImage(e.getAttribute("disabledImage"));
        this.rolloverSingleImage = parser.parseImage(e.getAttribute("rolloverImage"));
        this.pressedSingleImage = parser.parseImage(e.getAttribute("pressedImage"));
        this.width = parser.parseInt(e.getAttribute("width"));
    }
}
