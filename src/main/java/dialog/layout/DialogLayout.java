/*
 * Reads a dialog's skin from one XML configuration element. Each of the five named children,
 * message, depositButton, cancelButton, background and title, is read into a fresh widget through
 * readAttributes with the shared parser. populate must run before the public fields are read, and
 * each call replaces all five.
 */
package dialog.layout;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class DialogLayout {

	public TextWidget message;
	public SplitImageButtonSkin depositButton;
	public SplitImageButtonSkin cancelButton;
	public ImageWidget background;
	public TextWidget title;
	
	public void populate(AttributeParser parser, Element configElement) {
		XmlElementReader reader = new XmlElementReader(configElement);
		
		// Whatever getChild returns for a child is handed to readAttributes unchanged.
		Element message = reader.getChild("message");
		this.message = new TextWidget();
		this.message.readAttributes(parser, message);

		Element depositButton = reader.getChild("depositButton");
		this.depositButton = new SplitImageButtonSkin();
		this.depositButton.readAttributes(parser, depositButton);

		Element cancelButton = reader.getChild("cancelButton");
		this.cancelButton = new SplitImageButtonSkin();
		this.cancelButton.readAttributes(parser, cancelButton);
		
		Element background = reader.getChild("background");
		this.background = new ImageWidget();
		this.background.readAttributes(parser, background);
		
		Element title = reader.getChild("title");
		this.title = new TextWidget();
		this.title.readAttributes(parser, title);
		
	}
	
	
	
}
