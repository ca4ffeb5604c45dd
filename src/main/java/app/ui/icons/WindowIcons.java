/*
 * Loads two image widgets from the IconClose and IconOpenWindow child tags of one element,
 * replacing any earlier ones.
 */
package app.ui.icons;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class WindowIcons {
	
	public ImageWidget closeIcon;
	public ImageWidget openIcon; 
	
	public void load(AttributeParser loader, Element xml) {
		XmlElementReader reader = new XmlElementReader(xml);
		// <IconClose>
		Element icon = reader.getChild("IconClose");
		closeIcon = new ImageWidget();
		closeIcon.readAttributes(loader, icon);

		// <IconOpenWindow>
		icon = reader.getChild("IconOpenWindow");
		openIcon = new ImageWidget();
		openIcon.readAttributes(loader, icon);
	}
}
