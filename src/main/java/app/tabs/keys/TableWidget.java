/*
 * Adds two alternating row colors, their dark variants and a row height to a shape widget's size,
 * colors, line and alpha.
 */
package app.tabs.keys;

import java.awt.Color;

import org.w3c.dom.Element;

public class TableWidget extends ShapeWidget {
    public Color rowColor1;
    public Color rowColor2;
    public Color darkRowColor1;
    public Color darkRowColor2;
    public int rowHeight;

    @Override
    public void readAttributes(AttributeParser parser, Element e) {
        super.readAttributes(parser, e);
        this.rowColor1 = parser.parseColor(e.getAttribute("rowColor1"));
        this.rowColor2 = parser.parseColor(e.getAttribute("rowColor2"));
        this.darkRowColor1 = parser.parseColor(e.getAttribute("darkRowColor1"));
        this.darkRowColor2 = parser.parseColor(e.getAttribute("darkRowColor2"));
        // With AbstractAttributeParser an absent rowHeight reads as 0 and absent row colors as
        // null.
        this.rowHeight = parser.parseInt(e.getAttribute("rowHeight"));
    }
}
