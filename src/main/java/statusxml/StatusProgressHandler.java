/*
 * Widget that, after its own attributes, builds a text widget from the status child element and a
 * shape widget from the progressBar child, using the same parser.
 */
package statusxml;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class StatusProgressHandler extends BaseWidget {

	public TextWidget statusSection;
	public DefaultShapeWidget progressSection;
	
	@Override
	public void readAttributes(AttributeParser parser, Element parent) {
		// Base attributes come first; both child widgets are created anew on each call and replace
		// earlier ones.
		super.readAttributes(parser, parent);
		
		XmlElementReader reader = new XmlElementReader(parent);
		
		Element status = reader.getChild("status");
		statusSection = new TextWidget();
		statusSection.readAttributes(parser, status);
		
		Element progressBar = reader.getChild("progressBar");
		progressSection = new DefaultShapeWidget();
		progressSection.readAttributes(parser, progressBar);
	}
}
