/*
 * Skin widget that reads its own attributes, then builds a button skin from the expandRight child
 * element of the same XML.
 */
package ui.expand;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class ExpandRightPanel extends BaseWidget {

	public ButtonSkin      expandButton;

	@Override
	public void readAttributes(AttributeParser reader, Element xml) {
		super.readAttributes(reader, xml);
		final Element expandRight = new XmlElementReader(xml).getChild("expandRight");
		expandButton = new ButtonSkin();
		expandButton.readAttributes(reader, expandRight);
	}
}
