/*
 * Reads the layouts of a table's in-game panels and dialogs from one XML element. loadPanels looks
 * up each named child element and passes it, with the shared AttributeParser, to the reading
 * method of a newly made layout object. Three child elements instead hold lists, with one
 * ButtonPane for each element child. Every field is replaced on each call and is null until the
 * first call.
 */
package panels;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;

import ui.yesno.YesSitoutPanel;
import ui.popup2.TourPopupLayout;
import ui.message2.MessageDialog;
import ui.message4.MessagePanel;
import ui.dialog4.BackMessageView;
import app.ui.cashier.CashierDialogLayout;
import app.table.seat.SeatControls;
import app.messages.MessageReader;
import ui.gameinfo.GameInfoLayout;
import app.table.options.TableOptionsLayout;
import app.dialog.layout.LeaveDialogLayout;
import ui.tournament.table.TournamentTableView;
import ui.tourdialog.TourDialogLayout;
import app.ui.confirm.ConfirmDialogView;
import app.buttons.ActionButtonsConfig;
import ui.leave.LeavePanel;
import countdown.CountdownPanel;
import app.ui.message2.MessageDialogWidgets;
import app.skin.highlow.HighLowSkin;
import app.fold.layout.FoldCheckLayout;
import app.addonlayout.AddonLayout;
import app.tablelayout.TableLayout;
import ui.randomseat.RandomSeatPanel;
import ui.button.ButtonPane;
import app.ui.showmuck.ShowMuckPanel;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PanelLayoutLoader {

	public ImageWidget actionPanel;
	public YesSitoutPanel blindsActionPanel;
	/**
	 * Holds ButtonPane objects, one for each element child of sitDownButtons, in document order.
	 */
	public List sitDownButtons;
	/** One seat button per seat: buttonPanes for choosing the seat to view from, seatButtons for taking a seat. */
	public List buttonPanes;
	public List seatButtons;
	/**
	 * Three different classes share the simple name MessageLayout, so each is written with its
	 * package: app.ui.message3 here, ui.message3 for foldedPanel and ui.message for allInPanel.
	 */
	public app.ui.message3.MessageLayout wantToSitInASAPPanel;
	public app.ui.message3.MessageLayout waitForBBPanel;
	public TourPopupLayout idlePanel;
	public MessageDialog outOfMoneyPanel;
	public ui.message3.MessageLayout foldedPanel;
	public ui.message.MessageLayout allInPanel;
	public ShowMuckPanel muckActionPanel;
	public MessagePanel standingUpPanel;
	public BackMessageView awayPanel;
	public CashierDialogLayout cashierDialog;
	public SeatControls deadBlindActionPanel;
	public MessageReader waitingForOtherPlayersPanel;
	public GameInfoLayout additionalContentPanel;
	public TableOptionsLayout rightSideburn;
	public LeaveDialogLayout leaveTableDialog;
	public TournamentTableView leftSideburn;
	public TourDialogLayout tourAnnounceDialog;
	public ConfirmDialogView anteActionPanel;
	public ActionButtonsConfig bringInActionPanel;
	public LeavePanel leaveActionPanel;
	public CountdownPanel blackout;
	public MessageDialogWidgets playerMovedDialog;
	public HighLowSkin handEvaluation;
	public FoldCheckLayout freeToCheckPanel;
	public AddonLayout breakAddonActionPanel;
	public TableLayout changeCardsActionPanel;
	public BaseWidget rightSideburnClosedPos;
	public BaseWidget leftSideburnClosedPos;
	public RandomSeatPanel randomSeat;

	public void loadPanels(AttributeParser p, Element element) {

		// Each block below follows one pattern: look up the child by tag name, create a new layout
		// object, and let it read itself with the shared parser. The reading method's name differs
		// by type (readAttributes, load, loadLayout, readMessage, loadFromXml, loadFromElement),
		// so a new entry must use whatever its own class provides.
		XmlElementReader reader = new XmlElementReader(element);

		Element e = reader.getChild("actionPanel");
		actionPanel = new ImageWidget();
		actionPanel.readAttributes(p, e);

		e = reader.getChild("blindsActionPanel");
		blindsActionPanel = new YesSitoutPanel();
		blindsActionPanel.load(p, e);

		e = reader.getChild("sitDownButtons");
		NodeList childNodes = e.getChildNodes();
		// The list is rebuilt on every call, so panes from an earlier load are dropped, not
		// appended to.
		sitDownButtons = new ArrayList();
		// This loop is an inline copy of readButtonPanes: text and comment nodes are skipped, so
		// only element children become panes.
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node item = childNodes.item(i);
			if (item.getNodeType() == Node.ELEMENT_NODE) {
				ButtonPane panelLoader = new ButtonPane();
				panelLoader.readAttributes(p, (Element) item);
				sitDownButtons.add(panelLoader);
			}
		}
		// Both seat button lists use one reader, and each list's index follows the order of
		// element children in the XML.
		buttonPanes = readButtonPanes(p, reader.getChild("buttonPanes"));
		seatButtons = readButtonPanes(p, reader.getChild("seatButtons"));

		e = reader.getChild("wantToSitInASAPPanel");
		wantToSitInASAPPanel = new app.ui.message3.MessageLayout();
		wantToSitInASAPPanel.load(p, e);

		e = reader.getChild("waitForBBPanel");
		waitForBBPanel = new app.ui.message3.MessageLayout();
		waitForBBPanel.load(p, e);

		e = reader.getChild("idlePanel");
		idlePanel = new TourPopupLayout();
		idlePanel.loadLayout(p, e);

		e = reader.getChild("outOfMoneyPanel");
		outOfMoneyPanel = new MessageDialog();
		outOfMoneyPanel.load(p, e);

		e = reader.getChild("foldedPanel");
		foldedPanel = new ui.message3.MessageLayout();
		foldedPanel.loadLayout(p, e);

		e = reader.getChild("allInPanel");
		allInPanel = new ui.message.MessageLayout();
		allInPanel.load(p, e);

		e = reader.getChild("muckActionPanel");
		muckActionPanel = new ShowMuckPanel();
		muckActionPanel.load(p, e);

		e = reader.getChild("standingUpPanel");
		standingUpPanel = new MessagePanel();
		standingUpPanel.loadLayout(p, e);

		e = reader.getChild("awayPanel");
		awayPanel = new BackMessageView();
		awayPanel.load(p, e);

		e = reader.getChild("cashierDialog");
		cashierDialog = new CashierDialogLayout();
		cashierDialog.readAttributes(p, e);

		e = reader.getChild("deadBlindActionPanel");
		deadBlindActionPanel = new SeatControls();
		deadBlindActionPanel.load(p, e);

		e = reader.getChild("waitingForOtherPlayersPanel");
		waitingForOtherPlayersPanel = new MessageReader();
		waitingForOtherPlayersPanel.readMessage(p, e);

		e = reader.getChild("additionalContentPanel");
		additionalContentPanel = new GameInfoLayout();
		additionalContentPanel.load(p, e);

		e = reader.getChild("rightSideburn");
		rightSideburn = new TableOptionsLayout();
		rightSideburn.readAttributes(p, e);

		e = reader.getChild("leaveTableDialog");
		leaveTableDialog = new LeaveDialogLayout();
		leaveTableDialog.load(p, e);

		e = reader.getChild("leftSideburn");
		leftSideburn = new TournamentTableView();
		leftSideburn.readAttributes(p, e);

		e = reader.getChild("tourAnnounceDialog");
		tourAnnounceDialog = new TourDialogLayout();
		tourAnnounceDialog.load(p, e);

		e = reader.getChild("anteActionPanel");
		anteActionPanel = new ConfirmDialogView();
		anteActionPanel.loadFromXml(p, e);

		e = reader.getChild("bringInActionPanel");
		bringInActionPanel = new ActionButtonsConfig();
		bringInActionPanel.loadFromElement(p, e);

		e = reader.getChild("leaveActionPanel");
		leaveActionPanel = new LeavePanel();
		leaveActionPanel.load(p, e);

		e = reader.getChild("blackout");
		blackout = new CountdownPanel();
		blackout.load(p, e);

		e = reader.getChild("playerMovedDialog");
		playerMovedDialog = new MessageDialogWidgets();
		playerMovedDialog.load(p, e);

		e = reader.getChild("handEvaluation");
		handEvaluation = new HighLowSkin();
		handEvaluation.load(p, e);

		e = reader.getChild("freeToCheckPanel");
		freeToCheckPanel = new FoldCheckLayout();
		freeToCheckPanel.load(p, e);

		e = reader.getChild("breakAddonActionPanel");
		breakAddonActionPanel = new AddonLayout();
		breakAddonActionPanel.loadLayout(p, e);

		e = reader.getChild("changeCardsActionPanel");
		changeCardsActionPanel = new TableLayout();
		changeCardsActionPanel.loadLayout(p, e);

		// The two closed positions are plain BaseWidgets read through the base readAttributes.
		e = reader.getChild("rightSideburnClosedPos");
		rightSideburnClosedPos = new BaseWidget();
		rightSideburnClosedPos.readAttributes(p, e);

		e = reader.getChild("leftSideburnClosedPos");
		leftSideburnClosedPos = new BaseWidget();
		leftSideburnClosedPos.readAttributes(p, e);

		e = reader.getChild("randomSeat");
		randomSeat = new RandomSeatPanel();
		randomSeat.load(p, e);

	}

	/**
	 * Reads every element child as a ButtonPane, in document order, as sitDownButtons are read.
	 */
	private static List readButtonPanes(AttributeParser p, Element e) {
		// e must not be null, because its child nodes are read straight away.
		NodeList childNodes = e.getChildNodes();
		List panes = new ArrayList();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node item = childNodes.item(i);
			// getChildNodes also returns whitespace text and comment nodes; three child elements
			// separated by line breaks give seven nodes but only three panes.
			if (item.getNodeType() == Node.ELEMENT_NODE) {
				ButtonPane pane = new ButtonPane();
				pane.readAttributes(p, (Element) item);
				panes.add(pane);
			}
		}
		return panes;
	}
}
