/*
 * Turns one layout XML element into public widget fields that other code reads once load returns.
 * load wraps the element in an XmlElementReader and looks up each child by name in a fixed
 * sequence. Each field gets a new BaseWidget, ImageWidget, HandEvaluationLayout or list of
 * BaseWidgets. List fields hold one BaseWidget per element child, in document order, built either
 * by readWidgets or by inline loops that filter the same way. Each load call replaces every field
 * it reaches with fresh objects, so nothing carries over between calls.
 */
package app.table.positions;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;
import app.view.handeval.HandEvaluationLayout;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PokerTableLayout {
	// Read by the seat, chip, card and dealer-button builders; each list holds one widget per seat.
	public List seats;
	/**
	 * Like seats, each of these lists is filled by readWidgets from the child element of the same
	 * name, and load puts only BaseWidget objects in them.
	 */
	public List chipStacks;
	public List betAreas;
	public List cardPositions;
	public List seatWidgets;
	public List smallAvatars;
	public List<BaseWidget> userInterface;
	/**
	 * center through forceLoad are each a new BaseWidget read from the child element of the same
	 * name.
	 */
	public BaseWidget center;
	/** Where the hand-ranking row sits on the small table. */
	public BaseWidget handRanking;
	public BaseWidget table;
	public BaseWidget defaultButton;
	public BaseWidget smallLogo;
	public BaseWidget forceLoad;


	/**
	 * Filled from playerInfoPositions by an inline loop that keeps the same element children, in
	 * the same order, as readWidgets.
	 */
	public List playerInfoPositions;
	public BaseWidget leftSideburn;
	public BaseWidget rightSideburn;
	/**
	 * The closed and tight positions are read from their own children and are not derived from the
	 * open sideburn positions.
	 */
	public BaseWidget rightSideburnClosedPos;
	public BaseWidget leftSideburnClosedPos;
	public BaseWidget actionPanel;
	public BaseWidget leftSideburnTightPos;
	public BaseWidget cashier;
	public ImageWidget background;
	public List userChipPiles;
	public List pots;
	public List communityCards;
	public List playerCards;
	public List foldedCards;
	/**
	 * Read from the child named UI and handed to HandEvaluationLayout.load rather than
	 * readAttributes.
	 */
	public HandEvaluationLayout ui;
	public BaseWidget tableLogo;
	/**
	 * Filled from the child named dealerButton, singular, even though the field is a list.
	 */
	public List dealerButtons;
	public BaseWidget totalPot;
	public BaseWidget totalPotAmount;
	public BaseWidget defaultDialog;
	public List<BaseWidget> tableCenter;
	public BaseWidget messageDialogLocation;
	public List sitDownButtons;
	public BaseWidget tile;
	/**
	 * Looked up as crm1, and crmTwo as crm2. Only the XML name has to match the lookup, not the
	 * field name.
	 */
	public BaseWidget crmOne;
	public BaseWidget crmTwo;
	public BaseWidget rake;
	public BaseWidget yourBet;

	/**
	 * Must run before any field is read, because all fields are null until then. Children are read
	 * one after another, so an exception part way through leaves earlier fields set. Later fields
	 * keep their values from the previous call, or stay null on the first call.
	 */
	public void load(AttributeParser attributeParser, Element element) {
		// One reader serves every lookup below, and getChild takes the XML element name. That name
		// mostly matches the field name, but not for crm1, crm2, UI and dealerButton.
		XmlElementReader eh = new XmlElementReader(element);
		// Widgets read by the table builders.
		seats = readWidgets(attributeParser, eh.getChild("seats"));
		chipStacks = readWidgets(attributeParser, eh.getChild("chipStacks"));
		betAreas = readWidgets(attributeParser, eh.getChild("betAreas"));
		cardPositions = readWidgets(attributeParser, eh.getChild("cardPositions"));
		seatWidgets = readWidgets(attributeParser, eh.getChild("seatWidgets"));
		smallAvatars = readWidgets(attributeParser, eh.getChild("smallAvatars"));
		userInterface = readWidgets(attributeParser, eh.getChild("userInterface"));
		// Each single widget is created fresh before readAttributes fills it, so attributes from
		// an earlier load never linger on it.
		center = new BaseWidget();
		center.readAttributes(attributeParser, eh.getChild("center"));
		handRanking = new BaseWidget();
		handRanking.readAttributes(attributeParser, eh.getChild("handRanking"));
		table = new BaseWidget();
		table.readAttributes(attributeParser, eh.getChild("table"));
		defaultButton = new BaseWidget();
		defaultButton.readAttributes(attributeParser, eh.getChild("defaultButton"));
		smallLogo = new BaseWidget();
		smallLogo.readAttributes(attributeParser, eh.getChild("smallLogo"));
		forceLoad = new BaseWidget();
		forceLoad.readAttributes(attributeParser, eh.getChild("forceLoad"));


		// player info positions
		{
			// el is dereferenced with no null check, so if getChild yields null for an absent
			// child, load stops here with a NullPointerException.
			Element el = eh.getChild("playerInfoPositions");
			NodeList nl = el.getChildNodes();
			// A new list on every load, so repeated calls replace the last result rather than
			// appending to it.
			playerInfoPositions = new ArrayList();
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				// Skips text, comment and other non-element nodes, so whitespace between tags
				// never becomes a widget.
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				BaseWidget w = new BaseWidget();
				w.readAttributes(attributeParser, (Element) n);
				playerInfoPositions.add(w);
			}
		}

		// left/right sideburn
		{
			Element el = eh.getChild("leftSideburn");
			leftSideburn = new BaseWidget();
			leftSideburn.readAttributes(attributeParser, el);
		}

		{
			Element el = eh.getChild("rightSideburn");
			rightSideburn = new BaseWidget();
			rightSideburn.readAttributes(attributeParser, el);
		}

		// right/left closed sideburn
		{
			Element el = eh.getChild("rightSideburnClosedPos");
			rightSideburnClosedPos = new BaseWidget();
			rightSideburnClosedPos.readAttributes(attributeParser, el);
		}

		{
			Element el = eh.getChild("leftSideburnClosedPos");
			leftSideburnClosedPos = new BaseWidget();
			leftSideburnClosedPos.readAttributes(attributeParser, el);
		}

		// action panel
		{
			Element el = eh.getChild("actionPanel");
			actionPanel = new BaseWidget();
			actionPanel.readAttributes(attributeParser, el);
		}

		// tight
		{
			Element el = eh.getChild("leftSideburnTightPos");
			leftSideburnTightPos = new BaseWidget();
			leftSideburnTightPos.readAttributes(attributeParser, el);
		}

		// cashier
		{
			Element el = eh.getChild("cashier");
			cashier = new BaseWidget();
			cashier.readAttributes(attributeParser, el);
		}

		// background
		{
			// background is the only ImageWidget field, so it is read through ImageWidget rather
			// than plain BaseWidget.
			Element el = eh.getChild("background");
			background = new ImageWidget();
			background.readAttributes(attributeParser, el);
		}

		// user chip piles
		{
			Element el = eh.getChild("userChipPiles");
			NodeList nl = el.getChildNodes();
			userChipPiles = new ArrayList();
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				BaseWidget w = new BaseWidget();
				w.readAttributes(attributeParser, (Element) n);
				userChipPiles.add(w);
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
				BaseWidget w = new BaseWidget();
				w.readAttributes(attributeParser, (Element) n);
				pots.add(w);
			}
		}

		// community cards
		{
			Element el = eh.getChild("communityCards");
			NodeList nl = el.getChildNodes();
			communityCards = new ArrayList();
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				BaseWidget w = new BaseWidget();
				w.readAttributes(attributeParser, (Element) n);
				communityCards.add(w);
			}
		}

		// player cards
		{
			Element el = eh.getChild("playerCards");
			NodeList nl = el.getChildNodes();
			playerCards = new ArrayList();
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				BaseWidget w = new BaseWidget();
				w.readAttributes(attributeParser, (Element) n);
				playerCards.add(w);
			}
		}

		// folded positions
		{
			Element el = eh.getChild("foldedCards");
			NodeList nl = el.getChildNodes();
			foldedCards = new ArrayList();
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				BaseWidget w = new BaseWidget();
				w.readAttributes(attributeParser, (Element) n);
				foldedCards.add(w);
			}
		}

		// UI
		{
			// The UI child's content is interpreted by HandEvaluationLayout's own load, not by
			// BaseWidget attributes.
			Element el = eh.getChild("UI");
			ui = new HandEvaluationLayout();
			ui.load(attributeParser, el);
		}

		// tablelogo
		{
			Element el = eh.getChild("tableLogo");
			tableLogo = new BaseWidget();
			tableLogo.readAttributes(attributeParser, el);
		}

		// dealer button
		{
			// The element is named dealerButton, but every element child under it becomes one
			// entry in dealerButtons.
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

		// totalPot
		{
			Element el = eh.getChild("totalPot");
			totalPot = new BaseWidget();
			totalPot.readAttributes(attributeParser, el);
		}

		// totalPotAmount
		{
			Element el = eh.getChild("totalPotAmount");
			totalPotAmount = new BaseWidget();
			totalPotAmount.readAttributes(attributeParser, el);
		}

		// default dialog
		{
			Element el = eh.getChild("defaultDialog");
			defaultDialog = new BaseWidget();
			defaultDialog.readAttributes(attributeParser, el);
		}

		// table center
		{
			// One chip pile placement per seat, read by the chip board.
			Element el = eh.getChild("tableCenter");
			// readWidgets gives the same filtering and document order as the inline loops above.
			tableCenter = readWidgets(attributeParser, el);
		}

		// message dialog location
		{
			Element el = eh.getChild("messageDialogLocation");
			messageDialogLocation = new BaseWidget();
			messageDialogLocation.readAttributes(attributeParser, el);
		}

		// sit down
		{
			Element el = eh.getChild("sitDownButtons");
			NodeList nl = el.getChildNodes();
			sitDownButtons = new ArrayList();
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				if (n.getNodeType() != Node.ELEMENT_NODE)
					continue;
				BaseWidget w = new BaseWidget();
				w.readAttributes(attributeParser, (Element) n);
				sitDownButtons.add(w);
			}
		}

		// tile
		{
			Element el = eh.getChild("tile");
			tile = new BaseWidget();
			tile.readAttributes(attributeParser, el);
		}

		// crmOne
		{
			// Changing crm1 in the XML without changing this lookup leaves crmOne read from a
			// missing child.
			Element el = eh.getChild("crm1");
			crmOne = new BaseWidget();
			crmOne.readAttributes(attributeParser, el);
		}

		// crmTwo
		{
			Element el = eh.getChild("crm2");
			crmTwo = new BaseWidget();
			crmTwo.readAttributes(attributeParser, el);
		}

		// rake
		{
			Element el = eh.getChild("rake");
			rake = new BaseWidget();
			rake.readAttributes(attributeParser, el);
		}

		// yourBet
		{
			Element el = eh.getChild("yourBet");
			yourBet = new BaseWidget();
			yourBet.readAttributes(attributeParser, el);
		}

	}

	/**
	 * Reads every element child of the given element as a BaseWidget, in document order.
	 */
	private static List<BaseWidget> readWidgets(AttributeParser parser, Element element) {
		// A fresh list on each call. It is empty, not null, when the element has no element
		// children.
		List<BaseWidget> widgets = new ArrayList<BaseWidget>();
		NodeList nodes = element.getChildNodes();
		// Worked example: for <seats>, newline, <s/>, newline, <s/>, newline, </seats> with
		// whitespace kept as text, getChildNodes has 5 nodes (text, s, text, s, text). The loop
		// adds 2 widgets, at indices 0 and 1.
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				BaseWidget widget = new BaseWidget();
				// Each widget reads its attributes from its own child element, using the parser
				// shared by the whole load.
				widget.readAttributes(parser, (Element) node);
				widgets.add(widget);
			}
		}
		return widgets;
	}
}
