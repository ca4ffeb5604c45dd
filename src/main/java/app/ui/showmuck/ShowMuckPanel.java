/*
 * Loads two shortcut-button panels and a text widget from the showButton, muckButton and message
 * children of the given element.
 */
package app.ui.showmuck;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui.shortcuts.ShortcutButtonsPanel;

import org.w3c.dom.Element;

public class ShowMuckPanel {

	public ShortcutButtonsPanel showButton;
	public ShortcutButtonsPanel muckButton;
	public TextWidget message;

    public void load( AttributeParser parser, Element root) {
        XmlElementReader reader = new XmlElementReader(root);

        Element xml = reader.getChild("showButton");
        showButton = new ShortcutButtonsPanel();
        showButton.readAttributes( parser, xml);

        // A second variable holds the muck element; the first is reused for the message lookup
        // afterwards.
        Element xml2 = reader.getChild("muckButton");
        muckButton = new ShortcutButtonsPanel();
        muckButton.readAttributes( parser, xml2);

        xml = reader.getChild("message");
        message = new TextWidget();
        message.readAttributes( parser, xml);
    }
}
