/*
 * Adds normal, pressed and rollover link colors and a link key to a text widget, read from the
 * same element after all TextWidget attributes.
 */
package app.tabs.keys;

import java.awt.Color;

import org.w3c.dom.Element;

public class LinkTextWidget extends TextWidget {
    public Color normalColor;
    public Color pressedColor;
    public Color rolloverColor;
    public String linkKey;

    @Override
    public void readAttributes(AttributeParser parser, Element e) {
        super.readAttributes(parser, e);
        this.normalColor = parser.parseColor(e.getAttribute("normalColor"));
        this.pressedColor = parser.parseColor(e.getAttribute("pressedColor"));
        this.rolloverColor = parser.parseColor(e.getAttribute("rolloverColor"));
        // Stored raw, unlike stringKey, which goes through parseString.
        this.linkKey = e.getAttribute("linkKey");
    }
}
