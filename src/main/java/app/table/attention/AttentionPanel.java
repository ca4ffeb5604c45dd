/*
 * Reads the panel's three image widgets from an XML element. After the base widget reads the
 * element itself, each child with the matching name is handed to a new ImageWidget, which is
 * stored in the public field of that name.
 */
package app.table.attention;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

/**
 * This class is responsible for keeping the attention 
 * images (dim, bright and brighter).
 */
public class AttentionPanel extends BaseWidget
{
	public ImageWidget attentionDim;
	public ImageWidget attentionBright;
	public ImageWidget attentionBrighter;

	@Override
	public void readAttributes(AttributeParser ap, Element x)
	{
		// Base attributes come first; every call replaces all three fields with fresh widgets.
		super.readAttributes(ap, x);

		XmlElementReader xr = new XmlElementReader(x);

		Element attentionDimElt = xr.getChild("attentionDim");
		attentionDim = new ImageWidget();
		attentionDim.readAttributes(ap, attentionDimElt);

		Element attentionBrightElt = xr.getChild("attentionBright");
		attentionBright = new ImageWidget();
		attentionBright.readAttributes(ap, attentionBrightElt);

		Element attentionBrighterElt = xr.getChild("attentionBrighter");
		attentionBrighter = new ImageWidget();
		attentionBrighter.readAttributes(ap, attentionBrighterElt);
	}
}
