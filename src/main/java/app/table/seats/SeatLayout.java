/*
 * Reads a seat layout. BaseWidget's own attributes come first, then a background ImageWidget and
 * three lists built from named child elements. seats holds PlayerInfoView objects, sitDownButtons
 * holds ButtonPanelLoader objects and dealerButtons holds ImageWidget objects, one per element
 * child in document order. Each call rebuilds every field with new objects, so nothing from an
 * earlier call remains.
 */
package app.table.seats;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;
import app.ui.ButtonPanelLoader;
import ui.seat.PlayerInfoView;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SeatLayout extends BaseWidget {

	public ImageWidget background;
	public List seats;
	public List sitDownButtons;
	public List dealerButtons;

	@Override
	public void readAttributes(AttributeParser atp, Element element) {
		// Base attributes come from the element itself before any child is looked up.
		super.readAttributes(atp, element);

		XmlElementReader eh = new XmlElementReader(element);

		// background
		{
			Element el = eh.getChild("background");
			background = new ImageWidget();
			background.readAttributes(atp, el);
		}

		// seats
		{
			Element el = eh.getChild("seats");
			NodeList nl = el.getChildNodes();
			seats = new ArrayList();
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				// Non-element children such as whitespace text are skipped, so a list index counts
				// element children only, not DOM nodes.
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				PlayerInfoView pi = new PlayerInfoView();
				pi.readAttributes(atp, (Element) n);
				seats.add(pi);
			}
		}

		// sitdowns
		{
			Element el = eh.getChild("sitDownButtons");
			NodeList nl = el.getChildNodes();
			sitDownButtons = new ArrayList();
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				ButtonPanelLoader pi = new ButtonPanelLoader();
				pi.readAttributes(atp, (Element) n);
				sitDownButtons.add(pi);
			}
		}

		// dealer buttons
		{
			// Here the child is named dealerButtons, plural. Each of its element children is read
			// as an image, not a plain widget.
			Element el = eh.getChild("dealerButtons");
			NodeList nl = el.getChildNodes();
			dealerButtons = new ArrayList();
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				ImageWidget pi = new ImageWidget();
				pi.readAttributes(atp, (Element) n);
				dealerButtons.add(pi);
			}
		}

	}

}
