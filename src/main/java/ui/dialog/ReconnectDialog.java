/*
 * Configuration for the reconnect dialog. After the base widget attributes, it reads a background
 * image, title and body text widgets, and leave and retry button skins, each from its named child
 * of the dialog element.
 */
package ui.dialog;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class ReconnectDialog extends BaseWidget {

	public ImageWidget background;
	public TextWidget title;
	public TextWidget text;	
	public SplitImageButtonSkin leaveButton;
	public SplitImageButtonSkin retryButton;
	
	@Override
	public void readAttributes(AttributeParser configurator,
			Element dialog) {
		
		// Base attributes are read first, from the same element.
		super.readAttributes(configurator, dialog);
		
		XmlElementReader reader = new XmlElementReader(dialog);
		
		// The locals share the field names, so the fields are reached through this.
		Element background = reader.getChild("background");
		this.background = new ImageWidget();
		this.background.readAttributes(configurator, background);
		
		Element title = reader.getChild("title");
		this.title = new TextWidget();
		this.title.readAttributes(configurator, title);
		
		Element text = reader.getChild("text");
		this.text = new TextWidget();
		this.text.readAttributes(configurator, text);
		
		Element leaveButton = reader.getChild("leaveButton");
		this.leaveButton = new SplitImageButtonSkin();
		this.leaveButton.readAttributes(configurator, leaveButton);
		
		Element retryButton = reader.getChild("retryButton");
		this.retryButton = new SplitImageButtonSkin();
		this.retryButton.readAttributes(configurator, retryButton);
	}

}
