/*
 * Reads the widget's own attributes, then builds four child widgets, two TextWidgets and two
 * DefaultShapeWidgets, from the child elements named disconnected, reason, lobbyBackground and
 * tableBackground, passing each the same parser.
 */
package app.layout;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class DisconnectedLobbyLayout extends BaseWidget {
	public TextWidget disconnectedPane;
	public TextWidget reasonPane;
	public DefaultShapeWidget lobbyBackground;
	public DefaultShapeWidget tableBackground;

	@Override
	public void readAttributes(AttributeParser parser, Element e) {
		super.readAttributes(parser, e);
		// Each call replaces all four public fields with fresh widgets, so references taken from
		// an earlier read keep the old objects.
		XmlElementReader reader = new XmlElementReader(e);
		Element disE = reader.getChild("disconnected");
		disconnectedPane = new TextWidget();
		disconnectedPane.readAttributes(parser, disE);
		Element reaE = reader.getChild("reason");
		reasonPane = new TextWidget();
		reasonPane.readAttributes(parser, reaE);
		Element lobE = reader.getChild("lobbyBackground");
		lobbyBackground = new DefaultShapeWidget();
		lobbyBackground.readAttributes(parser, lobE);
		Element tabE = reader.getChild("tableBackground");
		tableBackground = new DefaultShapeWidget();
		tableBackground.readAttributes(parser, tabE);
	}
}
