/*
 * Loads two cursor images from a skin XML element. For each named child it creates a new
 * ImageWidget, and that widget reads its own attributes with the shared parser. Each load call
 * replaces both fields.
 */
package app.ui.cursor;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class CursorPanel {
    public ImageWidget dragArrowCursor;
    public ImageWidget linkCursor;

    public void load(AttributeParser parser, Element root) {
        XmlElementReader reader = new XmlElementReader(root);
        Element element;

        element = reader.getChild("dragarrowmousecursor");
        dragArrowCursor = new ImageWidget();
        dragArrowCursor.readAttributes(parser, element);

        element = reader.getChild("linkcursormousecursor");
        linkCursor = new ImageWidget();
        linkCursor.readAttributes(parser, element);
    }
}
