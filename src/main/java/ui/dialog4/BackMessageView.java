/*
 * Builds a back button panel and a message text widget from two named children of one XML element,
 * reading both with the same attribute parser.
 */
package ui.dialog4;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.XmlElementReader;
import app.tabs.keys.TextWidget;
import ui.shortcuts.ShortcutButtonsPanel;

import org.w3c.dom.Element;

public class BackMessageView {
    public ShortcutButtonsPanel backButton;
    public TextWidget message;

    public void load(AttributeParser attributes, Element element) {
        XmlElementReader reader = new XmlElementReader(element);
        // The child is looked up as "iambackButton", not "backButton", so the XML must use that
        // name.
        Element element2 = reader.getChild("iambackButton");
        this.backButton = new ShortcutButtonsPanel();
        this.backButton.readAttributes(attributes, element2);
        element2 = reader.getChild("message");
        this.message = new TextWidget();
        this.message.readAttributes(attributes, element2);
    }
}
