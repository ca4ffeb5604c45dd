/*
 * Skin widget combining a button skin with four images, shortcutF1, shortcutF2, shortcutF3 and
 * shortcutF9, each built from the child element of the same name after the base attributes are
 * read.
 */
package ui.shortcuts;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class ShortcutButtonsPanel extends BaseWidget {

	public   ButtonSkin	button;
	public ImageWidget	shortcutF1;
	public ImageWidget	shortcutF2;
	public ImageWidget	shortcutF3;
	public ImageWidget	shortcutF9;

	@Override
	public void readAttributes(AttributeParser reader, Element xml) {
		super.readAttributes(reader, xml);
		// LeavePanel, RandomSeatPanel and YesSitoutPanel build their buttons from this class, so
		// renaming these child tags changes what all of their skins must contain.
		final XmlElementReader yesno = new XmlElementReader(xml);
		final Element e1 = yesno.getChild("button");
		button = new ButtonSkin();
		button.readAttributes(reader, e1);
		
		final Element e2 = yesno.getChild("shortcutF1");
		shortcutF1 = new ImageWidget();
		shortcutF1.readAttributes(reader, e2);
		
		final Element e3 = yesno.getChild("shortcutF2");
		shortcutF2 = new ImageWidget();
		shortcutF2.readAttributes(reader, e3);
		
		final Element e4 = yesno.getChild("shortcutF3");
		shortcutF3 = new ImageWidget();
		shortcutF3.readAttributes(reader, e4);
		
		final Element e5 = yesno.getChild("shortcutF9");
		shortcutF9 = new ImageWidget();
		shortcutF9.readAttributes(reader, e5);
	}

}
