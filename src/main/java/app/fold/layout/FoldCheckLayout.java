/*
 * Loads the fold and check images and a message text from three named child elements. Each call
 * creates new objects and replaces the fields.
 */
package app.fold.layout;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui.shortcuts.ShortcutButtonsPanel;

import org.w3c.dom.Element;

public class FoldCheckLayout {
	
	public ShortcutButtonsPanel foldImage;
	public ShortcutButtonsPanel checkImage;
	public TextWidget messageText;

	public void load(AttributeParser parser, Element rootElement) {
		XmlElementReader root = new XmlElementReader(rootElement);
		
		{
			// The child names differ from the field names: fold fills foldImage, check fills
			// checkImage and message fills messageText.
			Element elem = root.getChild("fold");
			this.foldImage = new ShortcutButtonsPanel();
			foldImage.readAttributes(parser, elem);
		}
		
		{
			Element elem = root.getChild("check");
			this.checkImage = new ShortcutButtonsPanel();
			checkImage.readAttributes(parser, elem);
		}
		
		{
			Element elem = root.getChild("message");
			this.messageText = new TextWidget();
			messageText.readAttributes(parser, elem);
		}
		
	}
}
