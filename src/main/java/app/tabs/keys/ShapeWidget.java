/*
 * Adds a size, fill and line colors, a line thickness and an alpha to the shared widget
 * attributes; with AbstractAttributeParser absent numbers read as 0 and absent colors or size as
 * null.
 */
package app.tabs.keys;

import java.awt.Color;
import java.awt.Dimension;

import org.w3c.dom.Element;

public class ShapeWidget extends BaseWidget {
    public Dimension size;
    public Color lineColor;
    public Color fillColor;
    public float lineThickness;
    public float alpha;

    @Override
    public void readAttributes(AttributeParser parser, Element e) {
        super.readAttributes(parser, e);
        this.size = parser.parseDimension(e.getAttribute("size"));
        this.fillColor = parser.parseColor(e.getAttribute("fillColor"));
        this.lineColor = parser.parseColor(e.getAttribute("lineColor"));
        this.lineThickness = parser.parseFloat(e.getAttribute("lineThickness"));
        this.alpha = parser.parseFloat(e.getAttribute("alpha"));
    }
}
