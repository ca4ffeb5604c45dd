/*
 * Reads a confirmation dialog's layout from XML. It is not a BaseWidget, so it has loadFromXml
 * instead of readAttributes and reads no attributes of its own, only those of its three children.
 */
package app.ui.confirm;

import app.tabs.keys.XmlElementReader;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;

import org.w3c.dom.Element;

import ui.shortcuts.ShortcutButtonsPanel;

public class ConfirmDialogView {
    public ShortcutButtonsPanel yesButton;
    public ShortcutButtonsPanel sitOutButton;
    public TextWidget messageText;

    public void loadFromXml(AttributeParser parser, Element viewData) {
        XmlElementReader reader = new XmlElementReader(viewData);
        Element yesButtonE = reader.getChild("yesButton");
        yesButton = new ShortcutButtonsPanel();
        yesButton.readAttributes(parser, yesButtonE);
        // The XML tag is "sitoutButton" in lower case, while the field is sitOutButton. The
        // message text comes from a child named "message".
        Element sitoutButtonE = reader.getChild("sitoutButton");
        sitOutButton = new ShortcutButtonsPanel();
        sitOutButton.readAttributes(parser, sitoutButtonE);
        Element messageTextE = reader.getChild("message");
        messageText = new TextWidget();
        messageText.readAttributes(parser, messageTextE);
    }
}
