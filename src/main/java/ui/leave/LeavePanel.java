/*
 * Loads a message text widget and a leave button panel from the message and leaveButton child
 * elements of the given XML.
 */
package ui.leave;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui.shortcuts.ShortcutButtonsPanel;

import org.w3c.dom.Element;

public class LeavePanel {

	public TextWidget	message;
	public ShortcutButtonsPanel	leaveButton;

	/**
	 * Both public fields stay null until this runs.
	 */
	public void load(AttributeParser reader, Element xml) {
		final XmlElementReader toplevel = new XmlElementReader(xml);
		final Element e1=toplevel.getChild("message");
		message = new TextWidget();
		message.readAttributes(reader, e1);
		final Element e2=toplevel.getChild("leaveButton");
		leaveButton = new ShortcutButtonsPanel();
		leaveButton.readAttributes(reader, e2);
	}
}
