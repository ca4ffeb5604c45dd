/*
 * Reads three display widgets from named child elements of one XML element: two shortcut button
 * panels and a text widget, each filled by its own readAttributes call with the shared parser.
 */
package app.buttons;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import org.w3c.dom.Element;
import ui.shortcuts.ShortcutButtonsPanel;

public class ActionButtonsConfig {

    public ShortcutButtonsPanel halfButton;
    public ShortcutButtonsPanel fullButton;
    public TextWidget message;

    /**
     * Each call replaces all three fields with new objects. How a missing child element is handled
     * is left to getChild and readAttributes.
     */
    public void loadFromElement(AttributeParser parser, Element element) {

        XmlElementReader reader = new XmlElementReader(element);

        Element halfEl = reader.getChild("halfButton");
        halfButton = new ShortcutButtonsPanel();
        halfButton.readAttributes(parser, halfEl);

        Element fullEl = reader.getChild("fullButton");
        fullButton = new ShortcutButtonsPanel();
        fullButton.readAttributes(parser, fullEl);

        Element msgEl = reader.getChild("message");
        message = new TextWidget();
        message.readAttributes(parser, msgEl);
    }
}
