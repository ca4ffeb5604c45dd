/*
 * Reads the widget's own attributes through BaseWidget, then builds lobbyFilterCombo as a new
 * DropDownPane from the child element of that name. Each call replaces any combo left by an
 * earlier call.
 */
package app.lobby8;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;
import ui.dropdown.DropDownPane;

import org.w3c.dom.Element;

public class LobbyLayout extends BaseWidget {

	public DropDownPane lobbyFilterCombo;

	@Override
	public void readAttributes(AttributeParser attributeParser, Element element) {
		super.readAttributes(attributeParser, element);
		XmlElementReader eh = new XmlElementReader(element);

		// lobby filter combo
		Element el = eh.getChild("lobbyFilterCombo");
		lobbyFilterCombo = new DropDownPane();
		lobbyFilterCombo.readAttributes(attributeParser, el);
	}
}
