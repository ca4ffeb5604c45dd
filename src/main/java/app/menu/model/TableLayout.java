/*
 * Reads a poker table's visual layout from one XML element into public fields that other code
 * reads after load returns. load looks up each named child through an XmlElementReader and hands
 * it, with one shared AttributeParser, to a new widget that parses its own attributes. Repeated
 * parts such as seats, pots and card slots come from list elements whose element children each
 * become one entry, in document order; single parts come from one child each. Every field is
 * assigned a new object on each call, so a second load replaces the previous layout rather than
 * merging with it.
 */
package app.menu.model;

import app.data.TagCardLayout;
import app.ui.buttons.ActionButtonsLayout;
import app.ui.chips.ChipsView;
import app.ui.icons.WindowIcons;
import app.ui.seat.PlayerSeatPane;
import app.table.positions.PokerTableLayout;
import app.view.rebuy.RebuyDialog;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import actionxml.ActionAmountElement;
import deck.CardImages;
import ui.betting.BetPanel;
import ui.dialog3.MessageDialogPane;
import winner.WinnerDialog;

import panels.PanelLayoutLoader;
import app.ui.tournamentresult.TournamentResultLayout;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TableLayout
{
  /**
   * Raw list of ImageWidget, one per element child of "avatars"; list index follows document
   * order.
   */
  public List avatars;
  /**
   * One ChipsView per element child of "pots".
   */
  public List<ChipsView> pots;
  /**
   * The raw lists below hold BaseWidget for community, folded and player cards and for dealer
   * button positions, ChipsView for chip piles, PlayerSeatPane for player infos and ImageWidget
   * for chip images.
   */
  public List communityCards;
  public List foldedCards;
  public List<ChipsView> userChipPiles;
  public List playerInfos;
  public List dealerButton;
  public List playerCards;
  public List chipImages;

  /**
   * MessageDialogPane entries; the plain, Small and Large lists come from three separate elements
   * parsed the same way.
   */
  public List playerNotesEditors;
  public List playerNotesEditorsSmall;
  public List playerNotesEditorsLarge;

  /**
   * TagCardLayout entries, likewise read from three separate elements with identical parsing.
   */
  public List playerNotesMenues;
  public List playerNotesMenuesSmall;
  public List playerNotesMenuesLarge;

  /**
   * Three table layout types share the simple name TableLayout with this class, so they are
   * written fully qualified here and in load.
   */
  public app.table.layout.TableLayout largeTable;
  public app.table.layout2.TableLayout platesTable;
  /**
   * miniTable and smallTable share the PokerTableLayout type but are read from separate elements.
   */
  public PokerTableLayout miniTable;
  /**
   * The small and large plate layouts share one type and differ only in the element they are read
   * from.
   */
  public app.table6.TableLayout platesTableSmall;
  public app.table6.TableLayout platesTableLarge;
  public PokerTableLayout smallTable;

  /**
   * Filled through its own load method rather than readAttributes.
   */
  public CardImages cards;
  public ImageWidget dealerButtonPic;
  public ImageWidget tableLogo;
  public ImageWidget background;
  public ImageWidget backgroundPlates;
  public BaseWidget tableCenter;
  /**
   * Read from the element named "UI", through loadPanels.
   */
  public PanelLayoutLoader userInterface;
  public WindowIcons forceLoad;
  public BaseWidget defaultDialog;
  public BaseWidget messageDialogLocation;
  public TextWidget totalPot;
  public TextWidget totalPotAmount;
  public TextWidget rake;
  public TextWidget yourBet;
  public ButtonSkin crm1;
  public ButtonSkin crm2;
  public ButtonSkin tile;

  public ActionButtonsLayout inTurnAction;
  public BetPanel betAction;

  public RebuyDialog addonRebuyDialog;
  public TournamentResultLayout tourUserFinishedDialog;
  public WinnerDialog tourFinishedDialog;
  public ActionAmountElement actionAmountButton;

  /**
   * Each section reads only its own child element and sets only its own field, so no section
   * depends on another having run first. Widgets of one kind are never shared between lists; each
   * element child gets a fresh object.
   */
  public void load(   AttributeParser     attributeParser,
                      org.w3c.dom.Element elem)
  {
    XmlElementReader reader = new XmlElementReader(elem);

    // Loop variables shared by every list section below and reset by each one.
    NodeList    children;
    int         i;
    org.w3c.dom.Node child;

    children = reader.getChild("avatars").getChildNodes();

    /************************
    * Avatar image arrays
    */
    avatars = new ArrayList();
    // The index walks all child nodes, so i is a node index, not the index of the resulting entry.
    for (i=0; i<children.getLength(); i++)
    {
      child = children.item(i);
      // Only ELEMENT_NODE children count. Whitespace text and comments between entries are skipped.
      // For example, the nodes text, elem, text, elem, text give getLength() of 5 but a list of
      // size 2.
      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        ImageWidget widget = new ImageWidget();
        widget.readAttributes(attributeParser, (org.w3c.dom.Element)child);
        avatars.add(widget);
      }
    }

    /************************
     * Pots
    */
    children = reader.getChild("pots").getChildNodes();

    // A raw ArrayList assigned to List<ChipsView> compiles with an unchecked warning; only
    // ChipsView objects are added.
    pots = new ArrayList();
    for (i=0; i<children.getLength(); i++)
    {
      child = children.item(i);
      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        ChipsView chips = new ChipsView();
        chips.readAttributes(attributeParser, (org.w3c.dom.Element)child);
        pots.add(chips);
      }
    }

    /************************
     * communityCards
     */
    children = reader.getChild("communityCards").getChildNodes();

    // Community cards are read as BaseWidget, not ImageWidget, as are player cards and folded
    // cards below.
    communityCards = new ArrayList();
    for (i=0; i<children.getLength(); i++)
    {
      child = children.item(i);
      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        BaseWidget image = new BaseWidget();
        image.readAttributes(attributeParser, (org.w3c.dom.Element)child);
        communityCards.add(image);
      }
    }

    /************************
     * playerCards
     */
    children = reader.getChild("playerCards").getChildNodes();

    playerCards = new ArrayList();
    for (i=0; i<children.getLength(); i++)
    {
      child = children.item(i);
      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        BaseWidget image = new BaseWidget();
        image.readAttributes(attributeParser, (org.w3c.dom.Element)child);
        playerCards.add(image);
      }
    }

    /************************
     * userChipPiles
     */
    children = reader.getChild("userChipPiles").getChildNodes();

    // Same parsing and type as the pots list, read from a different element.
    userChipPiles = new ArrayList();
    for (i=0; i<children.getLength(); i++)
    {
      child = children.item(i);
      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        ChipsView chips = new ChipsView();
        chips.readAttributes(attributeParser, (org.w3c.dom.Element)child);
        userChipPiles.add(chips);
      }
    }

    /************************
     * foldedCards
    */
    children = reader.getChild("foldedCards").getChildNodes();

    foldedCards = new ArrayList();
    for (i=0; i<children.getLength(); i++)
    {
      child = children.item(i);
      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        BaseWidget image = new BaseWidget();
        image.readAttributes(attributeParser, (org.w3c.dom.Element)child);
        foldedCards.add(image);
      }
    }

    /************************
     * playerInfos
    */
    children = reader.getChild("playerInfos").getChildNodes();

    playerInfos = new ArrayList();
    for (i=0; i<children.getLength(); i++)
    {
      child = children.item(i);
      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        // Each seat pane parses its own attributes from its element, like the simpler widgets.
        PlayerSeatPane seat = new PlayerSeatPane();
        seat.readAttributes(attributeParser, (org.w3c.dom.Element)child);
        playerInfos.add(seat);
      }
    }

    /************************
     * dealerButton
    */
    children = reader.getChild("dealerButton").getChildNodes();

    // This list holds dealer button positions; the button's picture is the separate single field
    // dealerButtonPic.
    dealerButton = new ArrayList();
    for (i=0; i<children.getLength(); i++)
    {
      child = children.item(i);
      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        BaseWidget button = new BaseWidget();
        button.readAttributes(attributeParser, (org.w3c.dom.Element)child);
        dealerButton.add(button);
      }
    }

    /************************
     * background
    */
    org.w3c.dom.Element background_Elem = reader.getChild("background");
    // Single-part sections pass the child element straight to the widget, with no node-type check.
    background = new ImageWidget();
    background.readAttributes(attributeParser, background_Elem);

    /************************
     * tableCenter
     */
    org.w3c.dom.Element tableCenter_Elem = reader.getChild("tableCenter");
    tableCenter = new BaseWidget();
    tableCenter.readAttributes(attributeParser, tableCenter_Elem);

    /************************
     * userInterface
     */
    org.w3c.dom.Element userInterface_Elem = reader.getChild("UI");
    // The UI element is handed to a panel loader that reads the panels it contains, instead of to
    // readAttributes.
    userInterface = new PanelLayoutLoader();
    userInterface.loadPanels(attributeParser, userInterface_Elem);

    /************************
     * defaultDialog
     */
    org.w3c.dom.Element defaultDialog_Elem = reader.getChild("defaultDialog");
    defaultDialog = new BaseWidget();
    defaultDialog.readAttributes(attributeParser, defaultDialog_Elem);

    /************************
     * tableLogo
     */
    org.w3c.dom.Element tableLogo_Elem = reader.getChild("tableLogo");
    tableLogo = new ImageWidget();
    tableLogo.readAttributes(attributeParser, tableLogo_Elem);

    /************************
     * totalPot
     */
    org.w3c.dom.Element totalPot_Elem = reader.getChild("totalPot");
    // The fully qualified name is the same TextWidget class that is imported.
    totalPot = new app.tabs.keys.TextWidget();
    totalPot.readAttributes(attributeParser, totalPot_Elem);

    /************************
     * dealerButtonPic
     */
    org.w3c.dom.Element dealerButtonPic_Elem = reader.getChild("dealerButtonPic");
    dealerButtonPic = new ImageWidget();
    dealerButtonPic.readAttributes(attributeParser, dealerButtonPic_Elem);

    /************************
     * Cards
     */
    org.w3c.dom.Element cards_Elem = reader.getChild("cards");
    // CardImages reads its element through load, like the table layouts.
    cards = new CardImages();
    cards.load(attributeParser, cards_Elem);

    /************************
     * chipImages
     */
    children = reader.getChild("chipImages").getChildNodes();
    // One ImageWidget per element child of "chipImages", in document order.
    chipImages = new ArrayList();
    for (i=0; i<children.getLength(); i++)
    {
      child = children.item(i);
      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        ImageWidget chip = new ImageWidget();
        chip.readAttributes(attributeParser, (org.w3c.dom.Element)child);
        chipImages.add(chip);
      }
    }

    /************************
     * totalPotAmount
     */
    org.w3c.dom.Element totalPotAmount_Elem = reader.getChild("totalPotAmount");
    // Read separately from totalPot, from its own element.
    totalPotAmount = new TextWidget();
    totalPotAmount.readAttributes(attributeParser, totalPotAmount_Elem);

    /************************
     * crm1
     */
    org.w3c.dom.Element crm1_Elem = reader.getChild("crm1");
    // crm1 and crm2 are two ButtonSkin objects read from two separate elements.
    crm1 = new ButtonSkin();
    crm1.readAttributes(attributeParser, crm1_Elem);

    /************************
     * crm2
     */
    org.w3c.dom.Element crm2_Elem = reader.getChild("crm2");
    crm2 = new ButtonSkin();
    crm2.readAttributes(attributeParser, crm2_Elem);

    /************************
     * ForceLoad
     */
    org.w3c.dom.Element ForceLoad_Elem = reader.getChild("ForceLoad");
    // WindowIcons is read through load from the element named "ForceLoad".
    forceLoad = new WindowIcons();
    forceLoad.load(attributeParser, ForceLoad_Elem);

    /************************
     * smallTable
     */
    org.w3c.dom.Element smallTable_Elem = reader.getChild("smallTable");
    // Parsed by PokerTableLayout's own load from the "smallTable" element.
    smallTable = new PokerTableLayout();
    smallTable.load(attributeParser, smallTable_Elem);

    /************************
     * playerNotesEditors
     */
    children = reader.getChild("playerNotesEditors").getChildNodes();

    // Unlike the earlier lists, these loops cast to a local Element first; the parsing is the
    // same.
    playerNotesEditors = new ArrayList();
    for (i=0; i<children.getLength(); i++)
    {
      child = children.item(i);

      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        org.w3c.dom.Element child_Elem = (org.w3c.dom.Element)child;
        MessageDialogPane note = new MessageDialogPane();
        note.readAttributes(attributeParser, child_Elem);
        playerNotesEditors.add(note);
      }
    }

    /************************
     * playerNotesMenues
     */
    children = reader.getChild("playerNotesMenues").getChildNodes();

    // One TagCardLayout per element child of "playerNotesMenues".
    playerNotesMenues = new ArrayList();
    for (i=0; i<children.getLength(); i++)
    {
      child = children.item(i);

      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        org.w3c.dom.Element child_Elem = (org.w3c.dom.Element)child;
        TagCardLayout menu = new TagCardLayout();
        menu.readAttributes(attributeParser, child_Elem);
        playerNotesMenues.add(menu);
      }
    }

    /************************
     * miniTable
     */
    org.w3c.dom.Element miniTable_Elem = reader.getChild("miniTable");
    // Same type and parsing as smallTable, from the "miniTable" element.
    miniTable = new PokerTableLayout();
    miniTable.load(attributeParser, miniTable_Elem);

    /************************
     * messageDialogLocation
     */
    org.w3c.dom.Element messageDialogLocation_Elem = reader.getChild("messageDialogLocation");
    // A plain BaseWidget read from its own element.
    messageDialogLocation = new BaseWidget();
    messageDialogLocation.readAttributes(attributeParser, messageDialogLocation_Elem);

    /************************
     * rake
     */
    org.w3c.dom.Element rake_Elem = reader.getChild("rake");
    // A TextWidget, like totalPot and yourBet.
    rake = new TextWidget();
    rake.readAttributes(attributeParser, rake_Elem);

    /************************
     * playerNotesEditorsSmall
     */
    children = reader.getChild("playerNotesEditorsSmall").getChildNodes();

    // The Small variants repeat the editor and menu parsing for a different element.
    playerNotesEditorsSmall = new ArrayList();
    for (i=0; i<children.getLength(); i++)
    {
      child = children.item(i);

      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        org.w3c.dom.Element child_Elem = (org.w3c.dom.Element)child;
        MessageDialogPane note = new MessageDialogPane();
        note.readAttributes(attributeParser, child_Elem);
        playerNotesEditorsSmall.add(note);
      }
    }

    /************************
     * playerNotesMenuesSmall
     */
    children = reader.getChild("playerNotesMenuesSmall").getChildNodes();

    playerNotesMenuesSmall = new ArrayList();
    for (i=0; i<children.getLength(); i++)
    {
      child = children.item(i);

      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        org.w3c.dom.Element child_Elem = (org.w3c.dom.Element)child;
        TagCardLayout menu = new TagCardLayout();
        menu.readAttributes(attributeParser, child_Elem);
        playerNotesMenuesSmall.add(menu);
      }
    }

    /************************
     * largeTable
     */
    org.w3c.dom.Element largeTable_Elem = reader.getChild("largeTable");
    // The large table uses the app.table.layout type, different from both plate table types.
    largeTable = new app.table.layout.TableLayout();
    largeTable.load(attributeParser, largeTable_Elem);

    /************************
     * playerNotesEditorsLarge
     */
    children = reader.getChild("playerNotesEditorsLarge").getChildNodes();

    // The Large variants repeat the same parsing for their own elements.
    playerNotesEditorsLarge = new ArrayList();
    for (i=0; i<children.getLength(); i++)
    {
      child = children.item(i);

      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        org.w3c.dom.Element child_Elem = (org.w3c.dom.Element)child;
        MessageDialogPane note = new MessageDialogPane();
        note.readAttributes(attributeParser, child_Elem);
        playerNotesEditorsLarge.add(note);
      }
    }

    /************************
     * playerNotesMenuesLarge
     */
    children = reader.getChild("playerNotesMenuesLarge").getChildNodes();

    playerNotesMenuesLarge = new ArrayList();
    for (i=0; i<children.getLength(); i++)
    {
      child = children.item(i);

      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        org.w3c.dom.Element child_Elem = (org.w3c.dom.Element)child;
        TagCardLayout menu = new TagCardLayout();
        menu.readAttributes(attributeParser, child_Elem);
        playerNotesMenuesLarge.add(menu);
      }
    }

    /**************************************************************
     *
     * Plates
     *
     **************************************************************/

    /************************
     * backgroundPlates
     */
    org.w3c.dom.Element backgroundPlates_Elem = reader.getChild("background_plates");
    // Read from the element named "background_plates", separate from "background".
    backgroundPlates = new ImageWidget();
    backgroundPlates.readAttributes(attributeParser, backgroundPlates_Elem);

    /************************
     * tile
     */
    org.w3c.dom.Element tile_Elem = reader.getChild("tile");
    // A ButtonSkin like crm1 and crm2.
    tile = new ButtonSkin();
    tile.readAttributes(attributeParser, tile_Elem);

    /************************
     * platesTable
     */
    org.w3c.dom.Element platesTable_Elem = reader.getChild("platesTable");
    // The plates table uses the app.table.layout2 type.
    platesTable = new app.table.layout2.TableLayout();
    platesTable.load(attributeParser, platesTable_Elem);

    /************************
     * platesTableSmall
     */
    org.w3c.dom.Element platesTableSmall_Elem = reader.getChild("platesTableSmall");
    // Small and large plate tables both use the app.table6 type.
    platesTableSmall = new app.table6.TableLayout();
    platesTableSmall.load(attributeParser, platesTableSmall_Elem);

    /************************
     * platesTableLarge
     */
    org.w3c.dom.Element platesTableLarge_Elem = reader.getChild("platesTableLarge");
    platesTableLarge = new app.table6.TableLayout();
    platesTableLarge.load(attributeParser, platesTableLarge_Elem);


    /**************************
     * yourBet
     *
     **************************/
    org.w3c.dom.Element yourBet_Elem = reader.getChild("yourBet");
    // Same class as totalPot, read from the "yourBet" element.
    yourBet = new app.tabs.keys.TextWidget();
    yourBet.readAttributes(attributeParser, yourBet_Elem);

    /*************************
     * betAction
     */
    org.w3c.dom.Element betAction_Elem = reader.getChild("betAction");
    // The bet panel parses its own attributes from "betAction".
    betAction = new BetPanel();
    betAction.readAttributes(attributeParser, betAction_Elem);

    /*************************
     * inTurnAction
     */
    org.w3c.dom.Element inTurnAction_Elem = reader.getChild("inTurnAction");
    // Action button layout read from "inTurnAction".
    inTurnAction = new ActionButtonsLayout();
    inTurnAction.readAttributes(attributeParser, inTurnAction_Elem);

    /*************************
     * addonRebuyDialog
     */
    org.w3c.dom.Element addonRebuyDialog_Elem = reader.getChild("addonRebuyDialog");
    // Each dialog below parses its own attributes from one named element.
    addonRebuyDialog = new RebuyDialog();
    addonRebuyDialog.readAttributes(attributeParser, addonRebuyDialog_Elem);
    
	/**************************
	* Tournament user finished
    ***************************/
    org.w3c.dom.Element tourUserFinishedDialog_Elem = reader.getChild("tourUserFinishedDialog");
	// Read from "tourUserFinishedDialog" into a TournamentResultLayout.
	tourUserFinishedDialog = new TournamentResultLayout();
	tourUserFinishedDialog.readAttributes(attributeParser, tourUserFinishedDialog_Elem);
    
    /**************************
	* Tournament finished
	***************************/
    org.w3c.dom.Element tourFinishedDialog_Elem = reader.getChild("tourFinishedDialog");
	// Read from "tourFinishedDialog" into a WinnerDialog.
	tourFinishedDialog = new WinnerDialog();
	tourFinishedDialog.readAttributes(attributeParser, tourFinishedDialog_Elem);

    /*************************
     * actionAmountButton
     */
    org.w3c.dom.Element actionAmountButton_Elem = reader.getChild("actionAmountButton");
    // The last section; it depends on no earlier one.
    actionAmountButton = new ActionAmountElement();
    actionAmountButton.readAttributes(attributeParser, actionAmountButton_Elem);

  }
}
