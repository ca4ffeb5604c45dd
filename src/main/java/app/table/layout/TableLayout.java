/*
 * Holds the screen placements and settings of a table's elements, all filled by load from one
 * layout XML element. load reads each named child either as one object (a BaseWidget, an
 * ImageWidget for background, or a TableConfig for the UI child) or as a list with one BaseWidget
 * per element child of that child, in document order. The fields are public and are set in this
 * class only by load, so callers must run load before reading them; each run replaces every field
 * with newly built objects.
 */
package app.table.layout;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;
import config.table.TableConfig;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TableLayout {
	// Read by the seat, chip, card and dealer-button builders; each list holds one widget per seat.
	public List seats;
	/**
	 * Like each raw List field in this class, this list ends up holding only BaseWidget objects,
	 * so its elements can be cast to BaseWidget.
	 */
	public List chipStacks;
	public List cardPositions;
	public List seatWidgets;
	public List largeAvatars;
	public List largeDealerButtons;
	public List<BaseWidget> userInterface;
	public BaseWidget area;
	/** Where the hand-ranking row sits on the large table. */
	public BaseWidget handRanking;
	public BaseWidget largeDefaultButton;
	public BaseWidget largeLogo;
	public BaseWidget userLayer;


  /**
   * The only ImageWidget here; every other single widget is a plain BaseWidget.
   */
  public ImageWidget background;

  public BaseWidget leftSideburn;

  public BaseWidget rightSideburn;

  public BaseWidget rightSideburnClosedPos;

  public BaseWidget leftSideburnClosedPos;

  public BaseWidget actionPanel;

  public BaseWidget leftSideburnTightPos;

  /**
   * Filled by an inline loop in load rather than by readWidgets, but with the same element-only
   * rule.
   */
  public List playerInfoPositions;

  public BaseWidget cashier;

  public List     userChipPiles;

  public List pots;

  public List communityCards;

  public List playerCards;

  public List foldedCards;

  public List sitDownButtons;

  /**
   * Not a widget: it is built as a TableConfig from the child tagged "UI" and filled through its
   * own load method.
   */
  public TableConfig ui;

  public BaseWidget tableLogo;

  /**
   * A list despite the singular name, holding one widget per element child of <dealerButton>.
   */
  public List     dealerButton;

  public BaseWidget totalPot;

  public BaseWidget totalPotAmount;

  public BaseWidget defaultDialog;

  public List<BaseWidget> tableCenter;

  public BaseWidget messageDialogLocation;

  public BaseWidget crm1;

  public BaseWidget crm2;

  public BaseWidget rake;


  public BaseWidget yourBet;


  public void load (AttributeParser parser, Element element) {
    // Every named child is expected to exist: for the list children, getChildNodes is called
    // directly on the result of getChild, so a null there would throw NullPointerException.
    XmlElementReader reader = new XmlElementReader (element);
		// Widgets read by the table builders.
		seats = readWidgets(parser, reader.getChild("seats"));
		chipStacks = readWidgets(parser, reader.getChild("chipStacks"));
		cardPositions = readWidgets(parser, reader.getChild("cardPositions"));
		seatWidgets = readWidgets(parser, reader.getChild("seatWidgets"));
		largeAvatars = readWidgets(parser, reader.getChild("largeAvatars"));
		largeDealerButtons = readWidgets(parser, reader.getChild("largeDealerButtons"));
		userInterface = readWidgets(parser, reader.getChild("userInterface"));
		// Each single widget is assigned before it reads its attributes, so if readAttributes
		// throws, the field still holds the new, partly read widget.
		area = new BaseWidget();
		area.readAttributes(parser, reader.getChild("area"));
		handRanking = new BaseWidget();
		handRanking.readAttributes(parser, reader.getChild("handRanking"));
		largeDefaultButton = new BaseWidget();
		largeDefaultButton.readAttributes(parser, reader.getChild("largeDefaultButton"));
		largeLogo = new BaseWidget();
		largeLogo.readAttributes(parser, reader.getChild("largeLogo"));
		userLayer = new BaseWidget();
		userLayer.readAttributes(parser, reader.getChild("userLayer"));


    // From here the same look-up, create and read steps are written out once for each child
    // instead of going through readWidgets.
    Element backgroundElement = reader.getChild ("background");
    this.background = new ImageWidget ();
    this.background.readAttributes (parser, backgroundElement);

    Element leftSideburnElement = reader.getChild ("leftSideburn");
    this.leftSideburn = new BaseWidget ();
    this.leftSideburn.readAttributes (parser, leftSideburnElement);

    Element rightSideburnElement = reader.getChild ("rightSideburn");
    this.rightSideburn = new BaseWidget ();
    this.rightSideburn.readAttributes (parser, rightSideburnElement);

    Element rightSideburnClosedPosElement = reader.getChild ("rightSideburnClosedPos");
    this.rightSideburnClosedPos = new  BaseWidget ();
    this.rightSideburnClosedPos.readAttributes (parser, rightSideburnClosedPosElement);

    Element leftSideburnClosedPosElement = reader.getChild ("leftSideburnClosedPos");
    this.leftSideburnClosedPos = new  BaseWidget ();
    this.leftSideburnClosedPos.readAttributes (parser, leftSideburnClosedPosElement);

    Element actionPanelElement = reader.getChild ("actionPanel");
    this.actionPanel = new BaseWidget ();
    this.actionPanel.readAttributes (parser, actionPanelElement);

    Element leftSideburnTightPosElement = reader.getChild ("leftSideburnTightPos");
    this.leftSideburnTightPos = new BaseWidget ();
    this.leftSideburnTightPos.readAttributes (parser, leftSideburnTightPosElement);

    // getChildNodes returns every child node, including whitespace text between tags, so the loop
    // must test the type of each node.
    NodeList playerInfoPositionsElementList = reader.getChild ("playerInfoPositions").getChildNodes ();
    this.playerInfoPositions = new ArrayList ();
    for (int i = 0; i < playerInfoPositionsElementList.getLength (); i ++) {
      Node node = playerInfoPositionsElementList.item (i);
      // Only element nodes become widgets, so list and node indexes differ: in text, element,
      // text, element, text, element, the third element is node 5 but list entry 2.
      if (node.getNodeType () == Node.ELEMENT_NODE) {
        BaseWidget element1 = new BaseWidget ();
        element1.readAttributes (parser,(Element)node);
        playerInfoPositions.add (element1);
      }
    }

    Element cashierElement = reader.getChild ("cashier");
    this.cashier = new BaseWidget ();
    this.cashier.readAttributes (parser, cashierElement);

    // Same element-only loop as playerInfoPositions, here filling userChipPiles in document order.
    NodeList userChipPilesElementList = reader.getChild ("userChipPiles").getChildNodes ();
    this.userChipPiles = new ArrayList ();
    for (int i = 0; i < userChipPilesElementList.getLength(); i ++) {
      Node node = userChipPilesElementList.item (i);
      if (node.getNodeType () == Node.ELEMENT_NODE) {
        BaseWidget element1 = new BaseWidget();
        element1.readAttributes (parser, (Element)node);
        userChipPiles.add (element1);
      }
    }

    // pots gets one widget per element child; a <pots> with no element children leaves an empty
    // list, not null.
    NodeList potsElementList = reader.getChild ("pots").getChildNodes ();
    this.pots = new ArrayList ();
    for (int i = 0; i < potsElementList.getLength (); i ++) {
      Node node = potsElementList.item (i);
      if (node.getNodeType () == Node.ELEMENT_NODE) {
        BaseWidget element1 = new BaseWidget ();
        element1.readAttributes (parser, (Element)node);
        pots.add (element1);
      }
    }

    // Same loop again; community cards keep the order their elements have in the document.
    NodeList communityCardsElementList = reader.getChild ("communityCards").getChildNodes ();
    this.communityCards = new ArrayList ();
    for (int i = 0; i < communityCardsElementList.getLength (); i ++) {
      Node node = communityCardsElementList.item (i);
      if (node.getNodeType () == Node.ELEMENT_NODE) {
        BaseWidget element1 = new BaseWidget ();
        element1.readAttributes (parser, (Element)node);
        communityCards.add (element1);
      }
    }

    // playerCards follows the same element-only, document-order rule as the lists above.
    NodeList playerCardsElementList = reader.getChild ("playerCards").getChildNodes ();
    this.playerCards = new ArrayList ();
    for (int i = 0; i < playerCardsElementList.getLength (); i ++) {
      Node node = playerCardsElementList.item (i);
      if (node.getNodeType () == Node.ELEMENT_NODE) {
        BaseWidget element1 = new BaseWidget ();
        element1.readAttributes (parser, (Element)node);
        playerCards.add (element1);
      }
    }

    // foldedCards: one widget per element child, with comments and the text between tags skipped.
    NodeList foldedCardsElementList = reader.getChild ("foldedCards").getChildNodes ();
    this.foldedCards = new ArrayList ();
    for (int i = 0; i < foldedCardsElementList.getLength (); i ++) {
      Node node = foldedCardsElementList.item (i);
      if (node.getNodeType () == Node.ELEMENT_NODE) {
        BaseWidget element1 = new BaseWidget ();
        element1.readAttributes (parser, (Element)node);
        foldedCards.add (element1);
      }
    }

    // sitDownButtons gets a new list, so a second load replaces the earlier list rather than
    // adding to it.
    NodeList sitDownButtonsElementList = reader.getChild ("sitDownButtons").getChildNodes ();
    this.sitDownButtons = new ArrayList ();
    for (int i = 0; i < sitDownButtonsElementList.getLength (); i ++) {
      Node node = sitDownButtonsElementList.item (i);
      if (node.getNodeType () == Node.ELEMENT_NODE) {
        BaseWidget element1 = new BaseWidget ();
        element1.readAttributes (parser, (Element)node);
        sitDownButtons.add (element1);
      }
    }

    // Looked up under the capitalised tag "UI", unlike the camel-case names used for every other
    // child.
    Element uiElement = reader.getChild ("UI");
    this.ui = new TableConfig ();
    // TableConfig reads its element through load, taking the same parser, rather than through
    // readAttributes.
    this.ui.load (parser, uiElement);

    Element tableLogoElement = reader.getChild ("tableLogo");
    this.tableLogo = new BaseWidget ();
    this.tableLogo.readAttributes (parser, tableLogoElement);

    // dealerButton uses the same loop, so its size equals the number of element children.
    NodeList dealerButtonElementList = reader.getChild ("dealerButton").getChildNodes ();
    this.dealerButton = new ArrayList ();
    for (int i = 0; i < dealerButtonElementList.getLength (); i ++) {
      Node node = dealerButtonElementList.item (i);
      if (node.getNodeType () == Node.ELEMENT_NODE) {
        BaseWidget element1 = new BaseWidget ();
        element1.readAttributes (parser, (Element)node);
        dealerButton.add (element1);
      }
    }

    Element totalPotElement = reader.getChild ("totalPot");
    this.totalPot = new BaseWidget ();
    this.totalPot.readAttributes (parser, totalPotElement);

    Element totalPotAmountElement = reader.getChild ("totalPotAmount");
    this.totalPotAmount = new BaseWidget ();
    this.totalPotAmount.readAttributes (parser, totalPotAmountElement);

    Element defaultDialogElement = reader.getChild ("defaultDialog");
    this.defaultDialog = new BaseWidget ();
    this.defaultDialog.readAttributes (parser, defaultDialogElement);

    // Unlike the inline loops above, tableCenter goes through readWidgets, giving a typed
    // List<BaseWidget> with the same element-only filter.
    Element tableCenterElement = reader.getChild ("tableCenter");
    // One chip pile placement per seat, read by the chip board.
    this.tableCenter = readWidgets (parser, tableCenterElement);

    // The remaining children are all single BaseWidgets, each read in turn.
    Element messageDialogLocationElement = reader.getChild ("messageDialogLocation");
    this.messageDialogLocation = new BaseWidget ();
    this.messageDialogLocation.readAttributes (parser, messageDialogLocationElement);

    Element crm1Element = reader.getChild ("crm1");
    this.crm1 = new BaseWidget ();
    this.crm1.readAttributes (parser, crm1Element);

    Element crm2Element = reader.getChild ("crm2");
    this.crm2 = new BaseWidget ();
    this.crm2.readAttributes (parser, crm2Element);

    Element rakeElement = reader.getChild ("rake");
    this.rake = new BaseWidget ();
    this.rake.readAttributes (parser, rakeElement);


    Element yourBetElement = reader.getChild ("yourBet");
    this.yourBet = new BaseWidget ();
    this.yourBet.readAttributes (parser, yourBetElement);

  }

	/**
	 * Reads every element child of the given element as a BaseWidget, in document order.
	 */
	private static List<BaseWidget> readWidgets(AttributeParser parser, Element element) {
		List<BaseWidget> widgets = new ArrayList<BaseWidget>();
		// element must not be null: getChildNodes is called on it directly, so a null element
		// throws NullPointerException here.
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			// Non-element nodes are skipped, so widget i is the i-th element child rather than
			// node i; an element with no element children gives an empty list.
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				BaseWidget widget = new BaseWidget();
				widget.readAttributes(parser, (Element) node);
				widgets.add(widget);
			}
		}
		// Returns a new list on each call, so no two fields share one.
		return widgets;
	}
}
