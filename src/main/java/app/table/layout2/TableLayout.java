package app.table.layout2;

import app.data.TagCardLayout;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;
import app.ui.chips.ChipsView;
import app.ui.seat.PlayerSeatPane;
import ui.dialog3.MessageDialogPane;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Layout for a table, filled from one XML element by load. Unlike the BaseWidget subclasses, it
 * reads no attributes of that element itself.
 */
public class TableLayout {
	// Read by the seat, chip, card and dealer-button builders; each list holds one widget per seat.
	public List seats;
	public List plateButtons;
	public List<ChipsView> communityCards;
	public List<ChipsView> playerCards;
	public ButtonGroup frame;
	public ButtonGroup buttonPanel;


	public ImageWidget background;
	public List playerInfos;
	public List chipPiles;
	public List pots;
	public List dealerButtons;
	public BaseWidget ui;
	public List playerNotesEditors;
	public List playerNotesMenus;

	public void load(AttributeParser attributeParser, Element element) {
		XmlElementReader eh = new XmlElementReader(element);
		// Widgets read by the table builders.
		// the plate layout builders read each seat as a seat pane (its card points per game)
		seats = readSeatPanes(attributeParser, eh.getChild("seats"));
		plateButtons = readWidgets(attributeParser, eh.getChild("plateButtons"));
		communityCards = readPlaces(attributeParser, eh.getChild("communityCards"));
		playerCards = readPlaces(attributeParser, eh.getChild("playerCards"));
		frame = new ButtonGroup();
		frame.load(attributeParser, eh.getChild("frame"));
		buttonPanel = new ButtonGroup();
		buttonPanel.load(attributeParser, eh.getChild("buttonPanel"));


		// background
		{
			Element el = eh.getChild("background");
			background = new ImageWidget();
			background.readAttributes(attributeParser, el);
		}

		// player infos
		{
			Element el = eh.getChild("playerInfos");
			// Only element children count, so whitespace text and comment nodes are skipped. List
			// order is the document order of the elements.
			NodeList nl = el.getChildNodes();
			playerInfos = new ArrayList();
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				PlayerSeatPane pi = new PlayerSeatPane();
				pi.readAttributes(attributeParser, (Element) n);
				playerInfos.add(pi);
			}
		}

		// user chip piles
		{
			Element el = eh.getChild("userChipPiles");
			NodeList nl = el.getChildNodes();
			chipPiles = new ArrayList();
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				ChipsView cp = new ChipsView();
				cp.readAttributes(attributeParser, (Element) n);
				chipPiles.add(cp);
			}
		}

		// pots
		{
			Element el = eh.getChild("pots");
			NodeList nl = el.getChildNodes();
			pots = new ArrayList();
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				ChipsView pot = new ChipsView();
				pot.readAttributes(attributeParser, (Element) n);
				pots.add(pot);
			}
		}

		// dealer button
		{
			// The tag is the singular "dealerButton" even though it holds a list of buttons.
			Element el = eh.getChild("dealerButton");

			NodeList nl = el.getChildNodes();
			dealerButtons = new ArrayList();
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				BaseWidget w = new BaseWidget();
				w.readAttributes(attributeParser, (Element) n);
				dealerButtons.add(w);
			}
		}

		// UI
		{
			// The "UI" child is parsed as a single widget, not a list.
			Element el = eh.getChild("UI");
			ui = new BaseWidget();
			ui.readAttributes(attributeParser, el);
		}

		// editors
		{
			// An empty container yields an empty list, not null.
			Element el = eh.getChild("playerNotesEditors");
			NodeList nl = el.getChildNodes();
			playerNotesEditors = new ArrayList();
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				MessageDialogPane editor = new MessageDialogPane();
				editor.readAttributes(attributeParser, (Element) n);
				playerNotesEditors.add(editor);
			}
		}

		// menu player notes
		{
			// The tag name must match the layout XML exactly as spelled here.
			Element el = eh.getChild("playerNotesMenues");
			NodeList nl = el.getChildNodes();
			playerNotesMenus = new ArrayList();
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				TagCardLayout tableMenu = new TagCardLayout();
				tableMenu.readAttributes(attributeParser, (Element) n);
				playerNotesMenus.add(tableMenu);
			}
		}
	}

	/**
	 * Reads every element child of the given element as a BaseWidget, in document order.
	 */
	private static List<BaseWidget> readWidgets(AttributeParser parser, Element element) {
		List<BaseWidget> widgets = new ArrayList<BaseWidget>();
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				BaseWidget widget = new BaseWidget();
				widget.readAttributes(parser, (Element) node);
				widgets.add(widget);
			}
		}
		return widgets;
	}

	/**
	 * Reads every element child of the given element as a PlayerSeatPane, in document order.
	 */
	private static List<PlayerSeatPane> readSeatPanes(AttributeParser parser, Element element) {
		List<PlayerSeatPane> panes = new ArrayList<PlayerSeatPane>();
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				PlayerSeatPane pane = new PlayerSeatPane();
				pane.readAttributes(parser, (Element) node);
				panes.add(pane);
			}
		}
		return panes;
	}

	/**
	 * Reads every element child of the given element as a ChipsView, the placement the chip board
	 * uses for cards and chips alike, in document order.
	 */
	private static List<ChipsView> readPlaces(AttributeParser parser, Element element) {
		List<ChipsView> places = new ArrayList<ChipsView>();
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				ChipsView place = new ChipsView();
				place.readAttributes(parser, (Element) node);
				places.add(place);
			}
		}
		return places;
	}
}
