/*
 * Loads a frame's decoration widgets from an XML element: a background, a left image, minimize and
 * maximize buttons, and a label. Each is read from its like-named child element with the shared
 * attribute parser.
 */
package ui.frame;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class FrameDecorations
{
	public OrientedImageWidget background;
	public ImageWidget left;
	public ImageWidget minimizeButton;
	public ImageWidget maximizeButton;
	public TextWidget label;

	/**
	 * Each call creates new widgets and overwrites all five fields, so the fields stay null until
	 * load has run.
	 */
	public void load(AttributeParser parser, Element element)
	{
		XmlElementReader r = new XmlElementReader(element);
		Element e = r.getChild("background");
		background = new OrientedImageWidget();
		background.readAttributes(parser, e);
		e = r.getChild("left");
		left = new ImageWidget();
		left.readAttributes(parser, e);
		e = r.getChild("minimizeButton");
		minimizeButton = new ImageWidget();
		minimizeButton.readAttributes(parser, e);
		e = r.getChild("maximizeButton");
		maximizeButton = new ImageWidget();
		maximizeButton.readAttributes(parser, e);
		e = r.getChild("label");
		label = new TextWidget();
		label.readAttributes(parser, e);
	}
}
