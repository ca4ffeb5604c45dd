/*
 * Configures a widget from an XML element: the base attributes are read first, then a split image
 * button skin and a text widget are each built from their own named child element, using the same
 * parser.
 */
package cashier;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

/**
 * Widget read from an XML node; the "milaNia" and "monetaryTypeText" children each configure a
 * freshly created sub-widget.
 */
public class MilaNiaSection extends BaseWidget {
	public SplitImageButtonSkin milaNia;
	public TextWidget monetaryTypeText;
	
	@Override
	public void readAttributes(AttributeParser parser, Element node)
	{
		super.readAttributes(parser, node);

		XmlElementReader reader = new XmlElementReader(node);

		// Each call creates new sub-widgets, so reading attributes again replaces the earlier ones
		// rather than updating them.
		Element milaNiaNode = reader.getChild("milaNia");
		milaNia = new SplitImageButtonSkin();
		milaNia.readAttributes(parser, milaNiaNode);
		
		Element monetaryTypeTextNode = reader.getChild("monetaryTypeText");
		monetaryTypeText = new TextWidget();
		monetaryTypeText.readAttributes(parser, monetaryTypeTextNode);
	}
}
