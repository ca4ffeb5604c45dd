/*
 * Loads a label-and-button widget from XML: after the base attributes, a new TextWidget and a new
 * ButtonSkin are filled, in that order, from the root's "label" and "button" children with the
 * same parser.
 */
package app.ui.label;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class LabelButtonLoader extends BaseWidget {

    public TextWidget label;
    public ButtonSkin button;

    // Reads the label and button child elements
    @Override
    public void readAttributes(AttributeParser parser, Element root) {
        // Each call replaces both fields with new instances.
        super.readAttributes(parser, root);
        XmlElementReader elementReader = new XmlElementReader(root);

        Element labelElement = elementReader.getChild("label");
        label = new TextWidget();
        label.readAttributes(parser, labelElement);

        Element buttonElement = elementReader.getChild("button");
        button = new ButtonSkin();
        button.readAttributes(parser, buttonElement);
    }
}
