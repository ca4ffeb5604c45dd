/*
 * Reads a shortcut button's layout: the element's base attributes, then a button skin and three
 * shortcut images from named child elements. Each call replaces the fields with new objects.
 */
package app.shortcut.layout;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class ShortcutButtonLayout extends BaseWidget {

	public ButtonSkin button;
	public ImageWidget shortcutF1;
	public ImageWidget shortcutF2;
	public ImageWidget shortcutF3;

	@Override
	public void readAttributes(AttributeParser parser, Element element) {
		super.readAttributes(parser, element);
		XmlElementReader root = new XmlElementReader(element);
		
		{
			// The button skin comes from the child named button and is read first.
			Element tag = root.getChild("button");
			this.button = new ButtonSkin();
			button.readAttributes(parser, tag);
		}
		
		{
			// The three images come from children named shortcutF1 to shortcutF3, each filling the
			// field of the same name.
			Element tag = root.getChild("shortcutF1");
			this.shortcutF1 = new ImageWidget();
			shortcutF1.readAttributes(parser, tag);
		}
		
		{
			Element tag = root.getChild("shortcutF2");
			this.shortcutF2 = new ImageWidget();
			shortcutF2.readAttributes(parser, tag);
		}
		
		{
			Element tag = root.getChild("shortcutF3");
			this.shortcutF3 = new ImageWidget();
			shortcutF3.readAttributes(parser, tag);
		}
	}
}
