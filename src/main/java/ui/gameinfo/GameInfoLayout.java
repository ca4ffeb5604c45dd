/*
 * Loads three panel specs, each into a new object through its own load method, from the
 * gamePlayInfo, chat and help children of one XML element.
 */
package ui.gameinfo;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.XmlElementReader;
import app.ui.layout2.ComponentHeights;
import app.ui.table3.PokerTablePanel;
import ui.layout.HeightSpec;

import org.w3c.dom.Element;

public class GameInfoLayout {
	public PokerTablePanel gamePlayPanel;
	public HeightSpec chatPanel;
	public ComponentHeights helpPanel;

	public void load(AttributeParser parser, Element element) {
		// Reads no attributes of the element itself, only its children. Each call replaces all
		// three fields, which stay null until load has run.
		XmlElementReader reader= new XmlElementReader(element);
		Element gamePlayInfoElement= reader.getChild("gamePlayInfo");
		gamePlayPanel= new PokerTablePanel();
		gamePlayPanel.load(parser, gamePlayInfoElement);

		Element chatElement= reader.getChild("chat");
		chatPanel= new HeightSpec();
		chatPanel.loadHeights(parser, chatElement);

		Element helpElement= reader.getChild("help");
		helpPanel= new ComponentHeights();
		helpPanel.load(parser, helpElement);
	}
}
