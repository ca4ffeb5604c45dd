/*
 * Holds one text widget, built from the message child element when load runs; until then the field
 * is null.
 */
package ui.message2;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class MessageDialog {
	public TextWidget	message;

	public void load(AttributeParser reader, Element xml) {
		final XmlElementReader children = new XmlElementReader(xml);
		final Element xml2 = children.getChild("message");
		message = new TextWidget();
		message.readAttributes(reader, xml2);
	}
}
