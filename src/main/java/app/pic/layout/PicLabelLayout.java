/*
 * Reads a picture label's layout: the element's base attributes, then default and selected images
 * and a text label from named child elements, each freshly created on every call.
 */
package app.pic.layout;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class PicLabelLayout extends BaseWidget {

	public ImageWidget defaultPic;
	public ImageWidget selectedPic;
	public TextWidget label;

	@Override
	public void readAttributes(AttributeParser parser, Element element) {
		// The base attributes are read before the three child widgets are parsed.
		super.readAttributes(parser, element);
		XmlElementReader root = new XmlElementReader(element);
		
		{
			Element tag = root.getChild("defaultPic");
			this.defaultPic = new ImageWidget();
			defaultPic.readAttributes(parser, tag);
		}
		
		{
			Element tag = root.getChild("selectedPic");
			this.selectedPic = new ImageWidget();
			selectedPic.readAttributes(parser, tag);
		}
		
		{
			Element tag = root.getChild("label");
			this.label = new TextWidget();
			label.readAttributes(parser, tag);
		}
	}
}
