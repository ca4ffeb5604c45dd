/*
 * Loads three plain base widgets, background, text and explanText, from the child tags of the same
 * names; only their base attributes are read.
 */
package app.ui.textpanel;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class BackgroundTextLayout {

	public BaseWidget background;
	public BaseWidget text;
	public BaseWidget explanText;

    public void load( AttributeParser parser, Element root) {

        XmlElementReader reader = new XmlElementReader(root);

        // Each child has its own variable, though each one is used only once.
        Element xml3 = reader.getChild("background");
        background = new BaseWidget();
        background.readAttributes( parser, xml3);

        Element xml4 = reader.getChild("text");
        text = new BaseWidget();
        text.readAttributes( parser, xml4);

        Element xml32 = reader.getChild("explanText");
        explanText = new BaseWidget();
        explanText.readAttributes( parser, xml32);

    }

}
