/*
 * Skin layout read from XML: after the base widget attributes, it reads the blindsText, ante and
 * levelHeader child elements into three new TextWidgets.
 */
package ui.blinds;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class BlindsLayout extends BaseWidget {

	public TextWidget blindsView;
	public TextWidget anteView;
	public TextWidget levelHeaderView;

	
	@Override
	public void readAttributes(AttributeParser parser, Element element) {
		// Base attributes load first. Each call replaces the widgets from any earlier read, and
		// the public fields stay null until the first call.
		super.readAttributes(parser, element);
		XmlElementReader reader= new XmlElementReader(element);
		Element blindsElement= reader.getChild("blindsText");
		blindsView= new TextWidget();
		blindsView.readAttributes(parser, blindsElement);
		
		Element anteElement= reader.getChild("ante");
		anteView= new TextWidget();
		anteView.readAttributes(parser, anteElement);
		
		Element levelHeaderElement= reader.getChild("levelHeader");
		levelHeaderView= new TextWidget();
		levelHeaderView.readAttributes(parser, levelHeaderElement);
	}
}
