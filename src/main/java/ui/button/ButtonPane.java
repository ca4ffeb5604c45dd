/*
 * Widget that reads its base attributes and then a ButtonSkin from its child element named button.
 */
package ui.button;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class ButtonPane extends BaseWidget
{
	public ButtonSkin button;

	@Override
	public void readAttributes(AttributeParser parser, Element element)
	{
		super.readAttributes(parser, element);
		// A new skin is created on each readAttributes call, replacing any earlier one.
		Element e = new XmlElementReader(element).getChild("button");
		button = new ButtonSkin();
		button.readAttributes(parser, e);
	}
}
