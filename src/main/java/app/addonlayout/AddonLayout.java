/*
 * Reads an addon area layout from XML: the addonButton and message children are each read by a new
 * widget through the shared AttributeParser, and both fields are replaced on every call.
 */
package app.addonlayout;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui.shortcuts.ShortcutButtonsPanel;

import org.w3c.dom.Element;

public class AddonLayout {
    public ShortcutButtonsPanel addonButton;
    public TextWidget message;

    public void loadLayout(AttributeParser parser, Element parentElement) {
        XmlElementReader parentReader = new XmlElementReader(parentElement);

        Element addonButtonEl = parentReader.getChild("addonButton");
        addonButton = new ShortcutButtonsPanel();
        addonButton.readAttributes(parser, addonButtonEl);

        Element messageEl = parentReader.getChild("message");
        message = new TextWidget();
        message.readAttributes(parser, messageEl);
    }
}
