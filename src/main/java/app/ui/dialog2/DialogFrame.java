/*
 * Builds a dialog frame skin from an XML element: the base widget attributes first, then a
 * background image, a title text and a close button skin, each read by its own widget type from
 * the child element of the same name. load just forwards to readAttributes.
 */
package app.ui.dialog2;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class DialogFrame extends BaseWidget {
	public ImageWidget background;
	public TextWidget title;
	public ButtonSkin closeButton;
	
	public void load(AttributeParser parser, Element e) {
		readAttributes(parser, e);
	}

	@Override
	public void readAttributes(AttributeParser parser, Element e) {
		super.readAttributes(parser, e);
		XmlElementReader reader = new XmlElementReader(e);
		
		Element elemBackground = reader.getChild("background");
		this.background = new ImageWidget();
		this.background.readAttributes(parser, elemBackground);
		
		Element elemTitle = reader.getChild("title");
		this.title = new TextWidget();
		this.title.readAttributes(parser, elemTitle);
		
		Element elemCloseButton = reader.getChild("closeButton");
		this.closeButton = new ButtonSkin();
		this.closeButton.readAttributes(parser, elemCloseButton);
		
	}
}
