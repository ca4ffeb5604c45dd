/*
 * Skin widget that, after its base attributes, builds three split-image button skins from the
 * topButton, itemButton and bottomPicture child elements.
 */
package ui.topbutton;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class TopButtonPanel extends BaseWidget {

	public       SplitImageButtonSkin topButton;
	public       SplitImageButtonSkin itemButton;
	public       SplitImageButtonSkin bottomPicture;

	@Override
	public void readAttributes(AttributeParser str, Element xml) {
		super.readAttributes(str, xml);
		// Each call creates fresh skins, replacing any built by an earlier call.
		final XmlElementReader children = new XmlElementReader(xml);
		final Element xml2 = children.getChild("topButton");
		topButton = new SplitImageButtonSkin();
		topButton.readAttributes(str, xml2);
		final Element xml3 = children.getChild("itemButton");
		itemButton = new SplitImageButtonSkin();
		itemButton.readAttributes(str, xml3);
		final Element xml4 = children.getChild("bottomPicture");
		bottomPicture = new SplitImageButtonSkin();
		bottomPicture.readAttributes(str, xml4);
	}
}
