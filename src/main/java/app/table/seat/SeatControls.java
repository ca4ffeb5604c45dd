/*
 * Holds the seat controls, which load fills from an XML element: the yesButton and sitoutButton
 * children each configure a ShortcutButtonsPanel, message configures a TextWidget, and
 * wait4BBButton a ShortcutButtonLayout. It extends no base widget, so load reads only these four
 * children and no attributes of the element itself.
 */
package app.table.seat;

import app.shortcut.layout.ShortcutButtonLayout;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui.shortcuts.ShortcutButtonsPanel;

import org.w3c.dom.Element;

public class SeatControls
{
	public ShortcutButtonsPanel yesButton;
	public ShortcutButtonsPanel sitoutButton;
	public TextWidget message;
	public ShortcutButtonLayout wait4BBButton;

	public void load(AttributeParser ap, Element x)
	{
		XmlElementReader xr = new XmlElementReader(x);

		Element yesButtonElt = xr.getChild("yesButton");
		yesButton = new ShortcutButtonsPanel();
		yesButton.readAttributes(ap, yesButtonElt);

		Element sitoutButtonElt = xr.getChild("sitoutButton");
		sitoutButton = new ShortcutButtonsPanel();
		sitoutButton.readAttributes(ap, sitoutButtonElt);

		Element messageElt = xr.getChild("message");
		message = new TextWidget();
		message.readAttributes(ap, messageElt);

		Element wait4BBButtonElt = xr.getChild("wait4BBButton");
		wait4BBButton = new ShortcutButtonLayout();
		wait4BBButton.readAttributes(ap, wait4BBButtonElt);
	}
}
