/*
 * Loads the single text widget of a message view from the child element named message under the
 * given root, replacing the field with a new widget on each call.
 */
package ui.message3;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class MessageLayout {
	/* ----------------------------------------------- *\
	|						Layout objects				|
	\* ----------------------------------------------- */
	public TextWidget message;
	/* ----------------------------------------------- *\
	|						LOADLAYOUT()				|
	\* ----------------------------------------------- */
	public void loadLayout( AttributeParser parser, Element root ) {
		XmlElementReader elements = new XmlElementReader( root );
		// Message
		Element messageKey = elements.getChild( "message" );
		message = new TextWidget();
		message.readAttributes( parser, messageKey );
	}
}
