/*
 * Reads one text widget from the "message" child of a layout element, creating a new widget on
 * each call to loadLayout.
 */
package ui.message4;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class MessagePanel {

	public TextWidget message;

	public void loadLayout(AttributeParser attrs, Element elem) {
		XmlElementReader reader = new XmlElementReader(elem);
		Element messageElem = reader.getChild("message");
		message = new TextWidget();
		message.readAttributes(attrs, messageElem);
	}
}
