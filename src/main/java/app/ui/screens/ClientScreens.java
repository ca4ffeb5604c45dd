/*
 * Holds the top-level screen and dialog skins and builds them from one XML element. Unlike the
 * widget skins, it extends nothing and reads no attributes of its own: load only looks up child
 * elements by tag, creates the matching skin object and lets its readAttributes fill it. Fields
 * stay null until load runs, and each call replaces every one of them with a new object.
 */
package app.ui.screens;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.XmlElementReader;

import app.lobby8.LobbyLayout;
import app.register.RegisterFormLoader;
import app.reconnect.ReconnectScreen;
import app.skin.tournament.TournamentInfoSkin;
import app.table.dialog2.DialogPanel;
import app.ui.deposit.DepositDialogLayout;
import app.ui.dialog.ConfirmDialogPanel;
import app.ui.okdialog.OkDialogPanel;
import app.ui.registration.RegistrationPanel;
import app.ui.settings.SettingsDialog;
import app.ui.unregister.UnregisterDialog;
import ui.lobby2.TableListView;
import ui.tablesetup.TableFilterPane;
import ui.tournament2.TournamentPanel;
import ui.layout2.TableLayout;
import ui.dialog2.BackgroundDialogTheme;
import ui.info.InfoDialogLayout;
import htmlconfig.DialogConfig;
import ui2.LoadingDialog;
import app.ui.table.GameListLayout;

import org.w3c.dom.Element;

public class ClientScreens {
	/**
	 * Each field is filled from the child whose tag matches its name, with one exception noted in
	 * load, and always with an object of its declared type; notEnoughMoney, for example, is a
	 * DepositDialogLayout.
	 */
	public BackgroundDialogTheme loginScreen;
	public TableLayout lobby;
	public TableListView waitingList;
	/**
	 * This TableFilterPane is the one imported from ui.tablesetup, not
	 * app.ui.filter.TableFilterPane.
	 */
	public TableFilterPane sevenCardStudPane;
	public LobbyLayout playLobbyFilterCombo;
	public DepositDialogLayout notEnoughMoney;
	public RegistrationPanel enoughMoney;
	public TournamentInfoSkin confirmation;
	public RegisterFormLoader ticket;
	public UnregisterDialog unregister;
	/**
	 * noTicket is a TournamentPanel and ticket a RegisterFormLoader; the types do not follow the
	 * names, so check the declaration before changing one.
	 */
	public TournamentPanel noTicket;
	public DialogPanel closeDialog;
	public SettingsDialog preferenceDialog;
	public OkDialogPanel clientRestartInfoDialog;
	public LoadingDialog torraTroSearchingDialog;
	public ReconnectScreen idleTimeoutDialog;
	/**
	 * Two separate skins cover the handshake failure, a ConfirmDialogPanel and a DialogConfig,
	 * each read from its own tag.
	 */
	public ConfirmDialogPanel handShakeFailedDialog;
	public DialogConfig handShakeFailedHtmlDialog;
	public InfoDialogLayout twoButtonDialog;
	/** Skin of the lobby table lists. */
	public GameListLayout gameList;
	
	/**
	 * Child lookups go through XmlElementReader on e itself; the attributes of e are never passed
	 * to parser here.
	 */
	public void load(AttributeParser parser, Element e) {
		XmlElementReader reader = new XmlElementReader(e);
		
		// Every block follows the same three steps: find the child by tag, construct the skin,
		// call its readAttributes.
		Element elemLoginScreen = reader.getChild("loginScreen");
		this.loginScreen = new BackgroundDialogTheme();
		this.loginScreen.readAttributes(parser, elemLoginScreen);
		
		Element elemLobby = reader.getChild("lobby");
		this.lobby = new TableLayout();
		this.lobby.readAttributes(parser, elemLobby);
		
		Element elemWaitingList = reader.getChild("waitingList");
		this.waitingList = new TableListView();
		this.waitingList.readAttributes(parser, elemWaitingList);
		
		Element elemSevenCardStudPane = reader.getChild("sevenCardStudPane");
		this.sevenCardStudPane = new TableFilterPane();
		this.sevenCardStudPane.readAttributes(parser, elemSevenCardStudPane);
		
		Element elemPlayLobbyFilterCombo = reader.getChild("playLobbyFilterCombo");
		this.playLobbyFilterCombo = new LobbyLayout();
		this.playLobbyFilterCombo.readAttributes(parser, elemPlayLobbyFilterCombo);
		
		Element elemNotEnoughMoney = reader.getChild("notEnoughMoney");
		this.notEnoughMoney = new DepositDialogLayout();
		this.notEnoughMoney.readAttributes(parser, elemNotEnoughMoney);
		
		Element elemEnoughMoney = reader.getChild("enoughMoney");
		this.enoughMoney = new RegistrationPanel();
		this.enoughMoney.readAttributes(parser, elemEnoughMoney);
		
		Element elemConfirmation = reader.getChild("confirmation");
		this.confirmation = new TournamentInfoSkin();
		this.confirmation.readAttributes(parser, elemConfirmation);
		
		Element elemTicket = reader.getChild("ticket");
		this.ticket = new RegisterFormLoader();
		this.ticket.readAttributes(parser, elemTicket);
		
		Element elemUnregister = reader.getChild("unregister");
		this.unregister = new UnregisterDialog();
		this.unregister.readAttributes(parser, elemUnregister);
		
		Element elemNoTicket = reader.getChild("noTicket");
		this.noTicket = new TournamentPanel();
		this.noTicket.readAttributes(parser, elemNoTicket);
		
		Element elemCloseDialog = reader.getChild("closeDialog");
		this.closeDialog = new DialogPanel();
		this.closeDialog.readAttributes(parser, elemCloseDialog);
		
		Element elemPreferenceDialog = reader.getChild("preferenceDialog");
		this.preferenceDialog = new SettingsDialog();
		this.preferenceDialog.readAttributes(parser, elemPreferenceDialog);
		
		Element elemClientRestartInfoDialog = reader.getChild("clientRestartInfoDialog");
		this.clientRestartInfoDialog = new OkDialogPanel();
		this.clientRestartInfoDialog.readAttributes(parser, elemClientRestartInfoDialog);
		
		// The tag string torraTroSeachingDialog is spelled differently from the field name; it
		// must stay in step with the XML, not with the field.
		Element elemTorraTroSearchingDialog = reader.getChild("torraTroSeachingDialog");
		this.torraTroSearchingDialog = new LoadingDialog();
		this.torraTroSearchingDialog.readAttributes(parser, elemTorraTroSearchingDialog);
		
		Element elemIdleTimeoutDialog = reader.getChild("idleTimeoutDialog");
		this.idleTimeoutDialog = new ReconnectScreen();
		this.idleTimeoutDialog.readAttributes(parser, elemIdleTimeoutDialog);
		
		Element elemHandShakeFailedDialog = reader.getChild("handShakeFailedDialog");
		this.handShakeFailedDialog = new ConfirmDialogPanel();
		this.handShakeFailedDialog.readAttributes(parser, elemHandShakeFailedDialog);
		
		Element elemHandShakeFailedHtmlDialog = reader.getChild("handShakeFailedHtmlDialog");
		// A DialogConfig from htmlconfig, read through the same readAttributes call as the widget
		// skins.
		this.handShakeFailedHtmlDialog = new DialogConfig();
		this.handShakeFailedHtmlDialog.readAttributes(parser, elemHandShakeFailedHtmlDialog);
		
		Element elemTwoButtonDialog = reader.getChild("twoButtonDialog");
		this.twoButtonDialog = new InfoDialogLayout();
		this.twoButtonDialog.readAttributes(parser, elemTwoButtonDialog);
		
		Element elemGameList = reader.getChild("gameList");
		// A new GameListLayout is created even if one already exists, so references held elsewhere
		// to the old one keep the old skin.
		this.gameList = new GameListLayout();
		this.gameList.readAttributes(parser, elemGameList);
		
	}
}
