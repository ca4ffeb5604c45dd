/*
 * Reads two text widgets, text and alternate, from the same-named children of the given XML
 * element, creating new widgets on each call.
 */
package app.textlayout;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class TextLayout2 {
    public TextWidget text;
    public TextWidget alternate;

    public void loadLayout(AttributeParser parser, Element parentElement) {
        XmlElementReader parentReader = new XmlElementReader(parentElement);

        Element textEl = parentReader.getChild("text");
        text = new TextWidget();
        text.readAttributes(parser, textEl);

        Element alternateEl = parentReader.getChild("alternate");
        alternate = new TextWidget();
        alternate.readAttributes(parser, alternateEl);
    }
}
