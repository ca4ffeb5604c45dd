/*
 * Reads a poker table layout from an XML element into public lists that other code reads after
 * load returns. For each group, load takes a fixed-named child element and turns every element
 * child of it into one widget, in document order, skipping whitespace text and other non-element
 * nodes. Most groups become plain BaseWidgets; card places become ChipsViews, the background is a
 * single ImageWidget, notes editors are MessageDialogPanes and notes menus are TagCardLayouts. The
 * fields stay null until load runs, and each call replaces them all.
 */
package app.table6;

import app.data.TagCardLayout;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;
import app.ui.chips.ChipsView;
import ui.dialog3.MessageDialogPane;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TableLayout
{
	// Read by the seat, chip, card and dealer-button builders; each list holds one widget per seat.
	public List avatars;
	public List seats;
	public List seatWidgets;
	public List plateButtons;
	/**
	 * Card placements: one ChipsView per element child of the matching group, in document order.
	 */
	public List<ChipsView> communityCards;
	public List<ChipsView> playerCards;

	/**
	 * A single widget, not a list; it is read from the background element itself rather than from
	 * its children.
	 */
	public ImageWidget background;
	public List playerInfoPositions;
	public List userChipPiles;
	public List pots;
	public List dealerButtons;
	public List sitDownButtons;
	public List playerNotesEditors;
	public List playerNotesMenus;

	/**
	 * The definition is expected to contain every named group element; this method never checks
	 * any of them for absence.
	 */
	public void load(AttributeParser attRead, Element rootNode)
	{
		XmlElementReader reader = new XmlElementReader(rootNode);
		// Widgets read by the table builders.
		avatars = readWidgets(attRead, reader.getChild("avatars"));
		seats = readWidgets(attRead, reader.getChild("seats"));
		seatWidgets = readWidgets(attRead, reader.getChild("seatWidgets"));
		plateButtons = readWidgets(attRead, reader.getChild("plateButtons"));
		// The two card groups go through readPlaces, so their entries are ChipsViews rather than
		// BaseWidgets.
		communityCards = readPlaces(attRead, reader.getChild("communityCards"));
		playerCards = readPlaces(attRead, reader.getChild("playerCards"));


		// Hindergrund lesen
		Element backgroundNode = reader.getChild("background");
		background = new ImageWidget();
		background.readAttributes(attRead, backgroundNode);

		// PlayerInfoPositions lesen
		Element playerInfoPositionsNode = reader.getChild("playerInfoPositions");
		// This loop and the loops below it do what readWidgets does, producing one BaseWidget per
		// element child, in document order.
		NodeList playerNodes = playerInfoPositionsNode.getChildNodes();
		playerInfoPositions = new ArrayList();
		for (int i = 0; i < playerNodes.getLength(); i++)
		{
			Node playerNode = playerNodes.item(i);
			// Skipping non-element nodes stops whitespace between tags from producing widgets. For
			// example, children element, text, element yield two widgets, so list index n is the
			// n-th element child.
			if (playerNode.getNodeType() != Node.ELEMENT_NODE) continue;

			BaseWidget playerWidget = new BaseWidget();
			playerWidget.readAttributes(attRead, (Element) playerNode);
			playerInfoPositions.add(playerWidget);
		}

		// UserChip Piles lesen
		Element userChipPilesNode = reader.getChild("userChipPiles");
		NodeList userChipPileNodes = userChipPilesNode.getChildNodes();
		userChipPiles = new ArrayList();
		for (int i = 0; i < userChipPileNodes.getLength(); i++)
		{
			Node userChipPileNode = userChipPileNodes.item(i);
			if (userChipPileNode.getNodeType() != Node.ELEMENT_NODE) continue;

			BaseWidget userChipPileWidget = new BaseWidget();
			userChipPileWidget.readAttributes(attRead, (Element) userChipPileNode);
			userChipPiles.add(userChipPileWidget);
		}

		// Pots lesen
		Element potsNode = reader.getChild("pots");
		NodeList potNodes = potsNode.getChildNodes();
		pots = new ArrayList();
		for (int i = 0; i < potNodes.getLength(); i++)
		{
			Node potNode = potNodes.item(i);
			if (potNode.getNodeType() != Node.ELEMENT_NODE) continue;

			BaseWidget potWidget = new BaseWidget();
			potWidget.readAttributes(attRead, (Element) potNode);
			pots.add(potWidget);
		}

		// DealerButtons lesen
		Element dealerButtonsNode = reader.getChild("dealerButton");
		// Dealer buttons come from the child named dealerButton, singular, unlike the field name.
		NodeList dealerButtonNodes = dealerButtonsNode.getChildNodes();
		dealerButtons = new ArrayList();
		for (int i = 0; i < dealerButtonNodes.getLength(); i++)
		{
			Node dealerButtonNode = dealerButtonNodes.item(i);
			if (dealerButtonNode.getNodeType() != Node.ELEMENT_NODE) continue;

			BaseWidget dealerButtonWidget = new BaseWidget();
			dealerButtonWidget.readAttributes(attRead, (Element) dealerButtonNode);
			dealerButtons.add(dealerButtonWidget);
		}

		// sitDownButtons
		Element sitDownButtonsNode = reader.getChild("sitDownButtons");
		NodeList sitDownButtonNodes = sitDownButtonsNode.getChildNodes();
		sitDownButtons = new ArrayList();
		for (int i = 0; i < sitDownButtonNodes.getLength(); i++)
		{
			Node sitDownButtonNode = sitDownButtonNodes.item(i);
			if (sitDownButtonNode.getNodeType() != Node.ELEMENT_NODE) continue;

			BaseWidget sitDownButtonWidget = new BaseWidget();
			sitDownButtonWidget.readAttributes(attRead, (Element) sitDownButtonNode);
			sitDownButtons.add(sitDownButtonWidget);
		}

		// playerNotesEditors
		Element playerNotesEditorsNode = reader.getChild("playerNotesEditors");
		NodeList playerNotesEditorNodes = playerNotesEditorsNode.getChildNodes();
		playerNotesEditors = new ArrayList();
		for (int i = 0; i < playerNotesEditorNodes.getLength(); i++)
		{
			Node playerNotesEditorNode = playerNotesEditorNodes.item(i);
			if (playerNotesEditorNode.getNodeType() != Node.ELEMENT_NODE) continue;

			// Notes editors are dialog panes; like the other layouts, they are read with
			// readAttributes.
			MessageDialogPane playerNotesEditorWidget = new MessageDialogPane();
			playerNotesEditorWidget.readAttributes(attRead, (Element) playerNotesEditorNode);
			// This raw list holds MessageDialogPanes, so code that reads it must cast to that
			// type, not to BaseWidget.
			playerNotesEditors.add(playerNotesEditorWidget);
		}

		// playerNotesMenus
		Element playerNotesMenusNode = reader.getChild("playerNotesMenues");
		// Menus come from the child spelled playerNotesMenues; the XML must use that exact tag
		// name.
		NodeList playerNotesMenuNodes = playerNotesMenusNode.getChildNodes();
		playerNotesMenus = new ArrayList();
		for (int i = 0; i < playerNotesMenuNodes.getLength(); i++)
		{
			Node playerNotesMenuNode = playerNotesMenuNodes.item(i);
			if (playerNotesMenuNode.getNodeType() != Node.ELEMENT_NODE) continue;

			// Each menu entry is read as a TagCardLayout, so this list holds those, not
			// BaseWidgets.
			TagCardLayout playerNodesMenuWidget = new TagCardLayout();
			playerNodesMenuWidget.readAttributes(attRead, (Element) playerNotesMenuNode);
			playerNotesMenus.add(playerNodesMenuWidget);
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
			// Only element children count; an element with no element children gives an empty
			// list, never null.
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				BaseWidget widget = new BaseWidget();
				widget.readAttributes(parser, (Element) node);
				widgets.add(widget);
			}
		}
		return widgets;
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
				// A new ChipsView is made for each element, so no two entries share an instance.
				ChipsView place = new ChipsView();
				place.readAttributes(parser, (Element) node);
				places.add(place);
			}
		}
		return places;
	}
}
