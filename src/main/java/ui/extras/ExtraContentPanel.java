/*
 * Builds three layout parts from named children of a layout element: a chat layout and two image
 * widgets, each created fresh and filled from its child using the shared attribute parser.
 */
package ui.extras;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;
import ui.chat.ChatLayout;

import org.w3c.dom.Element;

public class ExtraContentPanel {
	public ChatLayout additionalContentPanel;
	public ImageWidget selfIconGreen;
	public ImageWidget starPlayerIcon;

	/**
	 * Each call replaces all three fields with new objects.
	 */
	public void loadLayout(AttributeParser attrs, Element elem) {
		XmlElementReader reader = new XmlElementReader(elem);

		Element additionalContentPanelElement = reader.getChild("additionalContentPanel");
		additionalContentPanel = new ChatLayout();
		additionalContentPanel.loadLayout(attrs, additionalContentPanelElement);

		Element selfIconGreenElement = reader.getChild("selfIconGreen");
		selfIconGreen = new ImageWidget();
		selfIconGreen.readAttributes(attrs, selfIconGreenElement);

		// The star player icon comes from the child named "starPlayer", not from a name matching
		// the field.
		Element starPlayerIconElement = reader.getChild("starPlayer");
		starPlayerIcon = new ImageWidget();
		starPlayerIcon.readAttributes(attrs, starPlayerIconElement);
	}
}
