/*
 * Describes a piece of text: its string key, box size, font and anti-aliasing via TextType, fill
 * and outline colors, alignment, and multiline and input flags. It is used on its own and as a
 * ButtonSkin caption, and in both cases it is read from one element.
 */
package app.tabs.keys;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;

import org.w3c.dom.Element;

public class TextWidget extends BaseWidget {
    public String stringKey;
    public Dimension size;
    public TextType textType;
    public Color color;
    public Color outlineColor;
    public boolean multiline;
    public Alignment align;
    public boolean input;

    public TextWidget(Point pos, String stringKey, Dimension size, TextType textType,
                      Color color, Color outlineColor, boolean multiline, Alignment align,
                      boolean input) {
        super(pos);
        this.stringKey = stringKey;
        this.size = size;
        this.textType = textType;
        this.color = color;
        this.outlineColor = outlineColor;
        this.multiline = multiline;
        this.align = align;
        this.input = input;
    }

    public TextWidget() {
    }

    @Override
    public void readAttributes(final AttributeParser parser, final Element e) {
        super.readAttributes(parser, e);
        // AbstractAttributeParser does not implement parseString or parseTextType, so what empty
        // text yields here depends on the concrete parser.
        this.stringKey = parser.parseString(e.getAttribute("stringKey"));
        this.size = parser.parseDimension(e.getAttribute("size"));
        this.textType = parser.parseTextType(e.getAttribute("textType"));
        this.color = parser.parseColor(e.getAttribute("color"));
        this.outlineColor = parser.parseColor(e.getAttribute("outlineColor"));
        this.multiline = parser.parseBoolean(e.getAttribute("multiline"));
        this.input = parser.parseBoolean(e.getAttribute("input"));
        // Read last: with AbstractAttributeParser an empty or missing align throws
        // IllegalArgumentException after every other field is set, so the element must name an
        // Alignment constant.
        this.align = parser.parseAlignment(e.getAttribute("align"));
    }
}
