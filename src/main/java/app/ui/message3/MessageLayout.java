/*
 * Loads a single text widget from the message child of the given element.
 */
package app.ui.message3;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class MessageLayout {
    public TextWidget message;

    public void load( AttributeParser parser, Element root) {
        XmlElementReader reader = new XmlElementReader(root);
        Element xml = reader.getChild("message");
        message = new TextWidget();
        message.readAttributes( parser, xml);
    }
}
