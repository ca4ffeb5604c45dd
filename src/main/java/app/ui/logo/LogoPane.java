/*
 * Reads a logo pane skin from an XML element: base widget attributes first, then a split-image
 * button skin from the button child and an image from the logo child, both replaced with new
 * objects on each call.
 */
package app.ui.logo;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class LogoPane extends BaseWidget {
	public SplitImageButtonSkin button;
	public ImageWidget logo;
	
	public LogoPane() {
	}
	
	@Override
	public void readAttributes(AttributeParser parser, Element e) {
		super.readAttributes(parser, e);
		XmlElementReader reader = new XmlElementReader(e);
		
		Element elemButton = reader.getChild("button");
		this.button = new SplitImageButtonSkin();
		this.button.readAttributes(parser, elemButton);
		
		Element elemLogo = reader.getChild("logo");
		this.logo = new ImageWidget();
		this.logo.readAttributes(parser, elemLogo);
	}
}
