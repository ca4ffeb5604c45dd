package app.table.layout2;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.XmlElementReader;
import ui.button.ButtonPane;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The seat buttons of the plates layout, one ButtonPane per seat: "buttonPanes" choose the seat
 * the table is viewed from (seat.SeatListBuilder), "buttons" take a seat
 * (app.seating.TableViewFactory).
 */
public class ButtonGroup {
	public List buttonPanes;
	public List buttons;

	public void load(AttributeParser parser, Element element) {
		XmlElementReader reader = new XmlElementReader(element);
		buttonPanes = readPanes(parser, reader.getChild("buttonPanes"));
		buttons = readPanes(parser, reader.getChild("buttons"));
	}

	private static List readPanes(AttributeParser parser, Element element) {
		List panes = new ArrayList();
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				ButtonPane pane = new ButtonPane();
				pane.readAttributes(parser, (Element) node);
				panes.add(pane);
			}
		}
		return panes;
	}
}
