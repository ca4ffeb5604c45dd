/*
 * Reads minimum and preferred heights from two child elements of an XML node into new BaseWidget
 * objects, replacing both fields on each call.
 */
package ui.layout;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class HeightSpec {
	public BaseWidget minHeight;
	public BaseWidget preferredHeight;

	public void loadHeights(AttributeParser parser, Element node) {
		final XmlElementReader reader = new XmlElementReader(node);

		Element minHeightElement = reader.getChild("minHeight");
		minHeight = new BaseWidget();
		minHeight.readAttributes(parser, minHeightElement);

		// The XML child must use this exact tag name.
		Element preferredHeightElement = reader.getChild("prefrerredHeight");
		preferredHeight = new BaseWidget();
		preferredHeight.readAttributes(parser, preferredHeightElement);
	}
	
}
