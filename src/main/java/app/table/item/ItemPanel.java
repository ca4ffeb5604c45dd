/*
 * Reads the item panel's button skins from an XML element in a fixed order: the base widget
 * attributes first, then itemButton, topButton, dropButton, closeButton and topButtonEnd, each
 * from the child element of the same name. The drop and close buttons are plain ButtonSkin; the
 * other three are SplitImageButtonSkin.
 */
package app.table.item;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

/**
 * This class is responsible for keeping the button skins of the item panel.
 */
public class ItemPanel extends BaseWidget
{
	public SplitImageButtonSkin itemButton;
	public SplitImageButtonSkin topButton;
	public ButtonSkin dropButton;
	public ButtonSkin closeButton;
	public SplitImageButtonSkin topButtonEnd;

	@Override
	public void readAttributes(AttributeParser ap, Element x)
	{
		// Runs before the children, so the panel's own attributes are set first; each later block
		// creates a new skin, so a repeated call never reuses an old one.
		super.readAttributes(ap, x);

		XmlElementReader xr = new XmlElementReader(x);

		Element itemButtonElt = xr.getChild("itemButton");
		itemButton = new SplitImageButtonSkin();
		itemButton.readAttributes(ap, itemButtonElt);

		Element topButtonElt = xr.getChild("topButton");
		topButton = new SplitImageButtonSkin();
		topButton.readAttributes(ap, topButtonElt);

		Element dropButtonElt = xr.getChild("dropButton");
		dropButton = new ButtonSkin();
		dropButton.readAttributes(ap, dropButtonElt);

		Element closeButtonElt = xr.getChild("closeButton");
		closeButton = new ButtonSkin();
		closeButton.readAttributes(ap, closeButtonElt);

		Element topButtonEndElt = xr.getChild("topButtonEnd");
		topButtonEnd = new SplitImageButtonSkin();
		topButtonEnd.readAttributes(ap, topButtonEndElt);
	}
}
