/*
 * Loads a widget holding one button skin from XML: base attributes of the root first, then a fresh
 * ButtonSkin filled from the child named "button" using the same parser.
 */
package app.ui;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class ButtonPanelLoader extends BaseWidget {

    public ButtonSkin button;

    // Reads the button child element
    @Override
    public void readAttributes(AttributeParser parser, Element root) {
        super.readAttributes(parser, root);
        XmlElementReader elementReader = new XmlElementReader(root);

        Element buttonElement = elementReader.getChild("button");
        button = new ButtonSkin();
        button.readAttributes(parser, buttonElement);
    }
}
