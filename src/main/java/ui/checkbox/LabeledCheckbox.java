/*
 * Parses a checkbox skin and a text label from one XML element. Base attributes are read first,
 * then the child elements named checkbox and label, each into a new object.
 */
package ui.checkbox;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class LabeledCheckbox extends BaseWidget {
    public ButtonSkin checkbox;
    public TextWidget label;

    public LabeledCheckbox() {
    }

    /**
     * Each call replaces both child objects, so the fields are set only after this runs.
     */
    public void readAttributes(AttributeParser parser, Element element) {
        super.readAttributes(parser, element);
        XmlElementReader reader = new XmlElementReader(element);
        Element checkboxElement = reader.getChild("checkbox");
        this.checkbox = new ButtonSkin();
        this.checkbox.readAttributes(parser, checkboxElement);
        Element labelElement = reader.getChild("label");
        this.label = new TextWidget();
        this.label.readAttributes(parser, labelElement);
    }
}
