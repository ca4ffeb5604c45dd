/*
 * Holds a colour theme's three widgets and builds them from XML. parseXml fetches the background,
 * text and alternate child elements and gives each one, with the shared parser, to a new widget.
 * The fields stay null until parseXml runs, and every call replaces them.
 */
package app.theme;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class ColorTheme {

    /**
     * Fields
     */

    public OrientedImageWidget background;
    public TextWidget text;
    public TextWidget alternate;

    /**
     * Methods
     */

    public void parseXml(AttributeParser parser, Element element) {
        XmlElementReader reader = new XmlElementReader(element);
        Element backgroundElem = reader.getChild("background");
        this.background = new OrientedImageWidget();
        this.background.readAttributes(parser, backgroundElem);

        Element textElem = reader.getChild("text");
        this.text = new TextWidget();
        this.text.readAttributes(parser, textElem);

        Element altElem = reader.getChild("alternate");
        this.alternate = new TextWidget();
        this.alternate.readAttributes(parser, altElem);
    }
}
