/*
 * Loads a single TextWidget from the message child of the given XML element; each call replaces
 * the previous widget.
 */
package ui.message;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class MessageLayout {

	public TextWidget messageView;

	public void load(AttributeParser parser, Element element) {
		XmlElementReader reader= new XmlElementReader(element);
		Element messageElement= reader.getChild("message");
		messageView= new TextWidget();
		messageView.readAttributes(parser, messageElement);
	}
}
