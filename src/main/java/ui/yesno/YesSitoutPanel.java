/*
 * Loads two shortcut button panels and a message widget from the yesButton, sitoutButton and
 * message child elements; all three fields stay null until load runs.
 */
package ui.yesno;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui.shortcuts.ShortcutButtonsPanel;

import org.w3c.dom.Element;

public class YesSitoutPanel {

	public ShortcutButtonsPanel	yesButton;
	public ShortcutButtonsPanel	sitoutButton;
	public    TextWidget message;

	/**
	 * Each button is a full ShortcutButtonsPanel, so its XML element needs button and shortcut
	 * image children of its own.
	 */
	public void load(AttributeParser reader, Element xml) {
		final XmlElementReader yesno = new XmlElementReader(xml);
		final Element e1 = yesno.getChild("yesButton");
		yesButton = new ShortcutButtonsPanel();
		yesButton.readAttributes(reader, e1);
		final Element e2 = yesno.getChild("sitoutButton");
		sitoutButton = new ShortcutButtonsPanel();
		sitoutButton.readAttributes(reader, e2);
		final Element e3 = yesno.getChild("message");
		message = new TextWidget();
		message.readAttributes(reader, e3);
	}
}
