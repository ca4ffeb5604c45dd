/*
 * Widget layout holding a split-image label button and a close button, each read from its named
 * child element after the base widget's own attributes.
 */
package ui.labelclose;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class LabelCloseLayout extends BaseWidget {

	public SplitImageButtonSkin labelButton;
	public ButtonSkin closeButton;

	
	@Override
	public void readAttributes(AttributeParser parser, Element element) {
		// Base attributes are read first; calling again replaces both buttons with new objects.
		super.readAttributes(parser, element);
		
		XmlElementReader reader= new XmlElementReader(element);
		
		Element labelElement= reader.getChild("labelButton");
		labelButton= new SplitImageButtonSkin();
		labelButton.readAttributes(parser, labelElement);
		
		Element closeElement= reader.getChild("closeButton");
		closeButton= new ButtonSkin();
		closeButton.readAttributes(parser, closeElement);
	}
}
