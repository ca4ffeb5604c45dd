/*
 * Reads the "message" child of the given element into a new TextWidget, which replaces the public
 * message field on each call.
 */
package app.messages;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class MessageReader {

	public TextWidget message;

	public void readMessage(AttributeParser parser, Element messageRoot)
	{
		Element element = new XmlElementReader(messageRoot)
		.getChild("message");
		message = new TextWidget();
		message.readAttributes(parser, element);
	}
}
