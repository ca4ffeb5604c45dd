/*
 * Loads three BaseWidget styles, background, text and explanText, from the child elements of the
 * same names, using the given AttributeParser.
 */
package app.skin.theme;

import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;
import app.tabs.keys.AttributeParser;

import org.w3c.dom.Element;

public class ThemeTextStyles {
    public BaseWidget background;
    public BaseWidget text;
    public BaseWidget explanText;

    /**
     * Creates new widgets on every call, so the fields are null before the first load and are
     * replaced by each later one.
     */
    public void load(AttributeParser ap, Element element) {
        XmlElementReader xer = new XmlElementReader(element);

        Element backgroundElement = xer.getChild("background");
        background = new BaseWidget();
        background.readAttributes(ap, backgroundElement);
        Element textElement = xer.getChild("text");
        text = new BaseWidget();
        text.readAttributes(ap, textElement);
        Element explanTextElement = xer.getChild("explanText");
        explanText = new BaseWidget();
        explanText.readAttributes(ap, explanTextElement);
    }
}
