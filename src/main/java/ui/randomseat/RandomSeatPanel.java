/*
 * Loads a random-seat button panel and a message text widget from the randomSeatButton and message
 * child elements; both fields stay null until load runs.
 */
package ui.randomseat;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui.shortcuts.ShortcutButtonsPanel;

import org.w3c.dom.Element;

public class RandomSeatPanel {

	public ShortcutButtonsPanel	randomSeatButton;
	public           TextWidget message;

	public void load(AttributeParser reader, Element xml) {
		final XmlElementReader yesno = new XmlElementReader(xml);
		final Element e1 = yesno.getChild("randomSeatButton");
		randomSeatButton = new ShortcutButtonsPanel();
		randomSeatButton.readAttributes(reader, e1);
		final Element e2 = yesno.getChild("message");
		message = new TextWidget();
		message.readAttributes(reader, e2);
	}
}
