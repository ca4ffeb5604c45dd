/*
 * Reads two text widgets from an XML element after the base widget's own attributes: the
 * underlyingText child configures a plain TextWidget and the defaultText child a LinkTextWidget,
 * each created anew on every call.
 */
package app.table.underlying;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.LinkTextWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

/*
 * Underlying text and default link text widgets.
 */
public class UnderlyingTextPanel extends BaseWidget
{
	public TextWidget underlyingText;
	public LinkTextWidget defaultText;

	@Override
	public void readAttributes(AttributeParser ap, Element x)
	{
		super.readAttributes(ap, x);

		XmlElementReader xr = new XmlElementReader(x);

		Element underlyingTextElt = xr.getChild("underlyingText");
		underlyingText = new TextWidget();
		underlyingText.readAttributes(ap, underlyingTextElt);

		Element defaultTextElt = xr.getChild("defaultText");
		defaultText = new LinkTextWidget();
		defaultText.readAttributes(ap, defaultTextElt);
	}
}
