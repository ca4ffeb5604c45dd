/*
 * Loads two height settings, preferred and minimum. Each is a new BaseWidget filled from a child
 * of the given element. The tag names passed to getChild must match the skin XML exactly, because
 * lookup is by name.
 */
package app.ui.layout2;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class ComponentHeights {
    public BaseWidget preferredHeight;
    public BaseWidget minHeight;

    public void load(AttributeParser parser, Element root) {
        XmlElementReader reader = new XmlElementReader(root);
        Element element;

        element = reader.getChild("prefrerredHeight");
        preferredHeight = new BaseWidget();
        preferredHeight.readAttributes(parser, element);

        element = reader.getChild("minHeight");
        minHeight = new BaseWidget();
        minHeight.readAttributes(parser, element);
    }
}
