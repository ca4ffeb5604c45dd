/*
 * Loads the blinds panel's text widgets. The base widget reads the given element first; then the
 * children named blindsText, ante and levelHeader each configure a new TextWidget assigned to the
 * field of the same name.
 */
package app.table.blinds;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

/**
 * This class is responsible for keeping the widgets
 * of the blinds info.
 */
public class BlindsPanel extends BaseWidget
{
	public TextWidget blindsText;
	public TextWidget ante;
	public TextWidget levelHeader;

	@Override
	public void readAttributes(AttributeParser ap, Element x)
	{
		super.readAttributes(ap, x);

		// Each field is replaced with a new widget on every call.
		XmlElementReader xr = new XmlElementReader(x);

		Element blindsTextElt = xr.getChild("blindsText");
		blindsText = new TextWidget();
		blindsText.readAttributes(ap, blindsTextElt);

		Element anteElt = xr.getChild("ante");
		ante = new TextWidget();
		ante.readAttributes(ap, anteElt);

		Element levelHeaderElt = xr.getChild("levelHeader");
		levelHeader = new TextWidget();
		levelHeader.readAttributes(ap, levelHeaderElt);
	}
}
