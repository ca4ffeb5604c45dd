/*
 * Widget read from XML. It reads its own base attributes, then four child tags (background, title,
 * text, leaveButton), each into a newly created widget, so a second read replaces all four.
 */
package app.ui.disconnect;

import app.tabs.keys.BaseWidget;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class DisconnectedDialog extends BaseWidget {

	public ImageWidget background;
	public TextWidget title;
	public TextWidget text;
	public SplitImageButtonSkin leaveButton;

	@Override
	public void readAttributes(AttributeParser loader, Element xml) {
		// Base attributes come first; the children are then looked up in the same element.
		super.readAttributes(loader, xml);	
		
		XmlElementReader reader = new XmlElementReader(xml);

		//*-------------- Dialog background image ---------------*/
		Element bg = reader.getChild("background");
		background = new ImageWidget();
		background.readAttributes(loader, bg);
		
		//*-------------- Dialog title ---------------*/
		Element title = reader.getChild("title");
		// The local title shadows the field, so the field is reached through this; the same holds
		// for text below.
		this.title = new TextWidget();
		this.title.readAttributes(loader, title);
		
		//*-------------- Dialog text ---------------*/
		Element text = reader.getChild("text");
		this.text = new TextWidget();
		this.text.readAttributes(loader, text);

		//*-------------- Leave button ---------------*/
		Element lb = reader.getChild("leaveButton");
		leaveButton = new SplitImageButtonSkin();
		leaveButton.readAttributes(loader, lb);
	}
}
