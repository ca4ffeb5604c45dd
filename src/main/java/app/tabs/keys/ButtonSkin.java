/*
 * Describes a button's look: one image per state (normal, pressed, rollover, disabled), fill and
 * outline caption colors for each state, insets and a caption TextWidget. readAttributes fills all
 * of these from a single element, caption included.
 */
package app.tabs.keys;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;
import java.awt.image.BufferedImage;

import org.w3c.dom.Element;

public class ButtonSkin extends BaseWidget {
    public BufferedImage normalImage;
    public BufferedImage pressedImage;
    public BufferedImage rolloverImage;
    public BufferedImage disabledImage;

    public TextWidget caption;
    public Insets insets;

    public Color captionColorNormal;
    public Color captionColorPressed;
    public Color captionColorRollover;
    public Color captionColorDisabled;
    public Color captionOutlineNormal;
    public Color captionOutlinePressed;
    public Color captionOutlineRollover;
    public Color captionOutlineDisabled;

    /**
     * Sets only the images, caption and insets; the eight caption color fields stay null.
     */
    public ButtonSkin(Point pos, BufferedImage normalImage, BufferedImage pressedImage, BufferedImage rolloverImage,
                      BufferedImage disabledImage, TextWidget captionLabel, Insets insets) {
        super(pos);
        this.normalImage = normalImage;
        this.pressedImage = pressedImage;
        this.rolloverImage = rolloverImage;
        this.disabledImage = disabledImage;
        this.caption = captionLabel;
        this.insets = insets;
    }

    public ButtonSkin() {
    }

    @Override
    public void readAttributes(AttributeParser parser, Element e) {
        super.readAttributes(parser, e);
        this.normalImage = parser.parseImage(e.getAttribute("normal"));
        this.pressedImage = parser.parseImage(e.getAttribute("pressed"));
        this.rolloverImage = parser.parseImage(e.getAttribute("rollover"));
        this.disabledImage = parser.parseImage(e.getAttribute("disabled"));

        this.captionColorNormal = parser.parseColor(e.getAttribute("captionColorNormal"));
        this.captionColorPressed = parser.parseColor(e.getAttribute("captionColorPressed"));
        this.captionColorRollover = parser.parseColor(e.getAttribute("captionColorRollover"));
        this.captionColorDisabled = parser.parseColor(e.getAttribute("captionColorDisabled"));
        this.captionOutlineNormal = parser.parseColor(e.getAttribute("captionOutlineNormal"));
        this.captionOutlinePressed = parser.parseColor(e.getAttribute("captionOutlinePressed"));
        this.captionOutlineRollover = parser.parseColor(e.getAttribute("captionOutlineRollover"));
        this.captionOutlineDisabled = parser.parseColor(e.getAttribute("captionOutlineDisabled"));
        this.insets = parser.parseInsets(e.getAttribute("insets"));

        // The caption is a new TextWidget read from the same element, so it takes pos, size,
        // stringKey, color, align and its other attributes from the button element itself.
        // Attribute names such as pos are therefore shared by the button and its caption.
        this.caption = new TextWidget();
        caption.readAttributes(parser, e);
    }
}
