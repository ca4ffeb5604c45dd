/*
 * Builds the tour popup's message text and its sit-in, cashier and leave buttons from the child
 * elements of one layout element. Each widget is created fresh and configures itself from its
 * child tag through the shared AttributeParser. The fields stay null until loadLayout runs, and
 * another call replaces all four.
 */
package ui.popup2;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui.shortcuts.ShortcutButtonsPanel;

import org.w3c.dom.Element;

public class TourPopupLayout {
	public TextWidget message;
	public ShortcutButtonsPanel sitInButton;
	public ShortcutButtonsPanel cashierButton;	
	public ShortcutButtonsPanel leaveButton;
	
	/**
	 * The child tags are looked up by fixed names, so renaming a tag in the layout XML requires
	 * changing the matching string here.
	 */
	public void loadLayout(final AttributeParser parser, final Element node) {
		XmlElementReader subTags = new XmlElementReader(node);
		Element messageTag = subTags.getChild("message");
		message = new TextWidget();
		message.readAttributes(parser, messageTag);
		
		Element sitInButtonTag = subTags.getChild("sitInButton");
		sitInButton = new ShortcutButtonsPanel();
		sitInButton.readAttributes(parser, sitInButtonTag);
		
		Element cashierButtonTag = subTags.getChild("cashierButton");
		cashierButton = new ShortcutButtonsPanel();
		cashierButton.readAttributes(parser, cashierButtonTag);
		
		Element leaveButtonTag = subTags.getChild("leaveButton");
		leaveButton = new ShortcutButtonsPanel();
		leaveButton.readAttributes(parser, leaveButtonTag);
	}
}
