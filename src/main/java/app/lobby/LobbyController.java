package app.lobby;

import app.action2.PersistableRegistry;
import app.base.BaseComponent;
import app.base.BaseController;
import app.base.BasePanel;
import app.base.WindowManager;
import app.browser.BrowserView;
import app.callback.ActivatableFactory;
import app.chat4.ChatRoomController;
import app.client2.GameModel;
import app.client3.ClientContextView;
import app.connection.ConnectionFactory;
import app.context.ComponentBuilder;
import app.dialog.DialogHandler;
import app.dialog.ImageDialog;
import app.dialog3.CertificateDialogHost;
import app.dialog2.MessageDialogController;
import app.dialog3.DialogQueue;
import app.frame.FrameContainer;
import app.frame.GlassPaneDelegate;
import app.frame.LayeredPaneDelegate;
import app.link.LinkSender;
import app.login2.LoginModel;
import app.login2.LoginView;
import app.lobby5.GameCategory;
import app.lobby5.LobbyConnection;
import app.lobby5.LobbyId;
import app.lobby5.LobbyListener;
import app.lobby6.LobbyPanel;
import app.preferences.UserPreferences;
import app.sessionlimit.SessionLimitController;
import app.settings.SettingsStores;
import app.settings2.ClientSettings;
import app.table.event.ScheduledTable;
import app.table.view.TrialTableView;
import app.table4.SitAndGoLobby;
import app.talrotix.TalroTixWindow;
import app.torratro.TorraTroPane;
import app.ui.navigation.NavigatorRegistry;
import app.ui.window.ToggleWindow;
import app.ui2.SizeInfo;
import applet.config.LobbySettings;
import credentials.CredentialsStore;
import credentials.CredentialsStoreFactory;
import com.ralvetro.cashgamescontroller.api.MilaNiaControllerApi;
import definitions.ConfigDefinitions;
import events.ErrorInfo;
import events.ValueHolder;
import game.rules.TableEventListener;
import lingo.MessageProvider;
import lingo.TranslationKey;
import lobby.buyin.BuyInPresenter;
import lobby.buyin.BuyInState;
import lobby.tournament.TournamentControllerFactory;
import lobby.view.MessageListener;
import lobby.view.PanelFactory;
import notes.NoteController;
import notes.NotePresenter;
import notes.NoteWidgetFactory;
import tournament.model.TournamentInfo;
import ui.layout2.TableLayout;
import ui.settings.OptionsController;
import versioninfo.VersionInfoView;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Assembles the main lobby window: the section tab bar with the cash, sit-and-go, scheduled,
 * play-money and quick-seat screens, the strip with nickname, balance and settings, the lobby
 * chat, and the lobby dialogs (errors, buy-in, settings, close confirmation, session limit and the
 * player note editor). Lobby parts open those dialogs through this controller.
 */
public class LobbyController implements MessageListener, ResultHandler, LobbyListener {

	/** Shows modal windows one at a time and keeps the others queued. */
	private final WindowManager windows = new WindowManager();
	private final PanelFactory panels;
	/** Every lobby part built here, disposed together with the lobby. */
	private final List parts = new ArrayList();

	private final CertificateDialogHost errorDialog;
	private final BuyInPresenter buyInDialog;
	private final OptionsController settingsDialog;
	private final ImageDialog closeDialog;
	private final NotePresenter noteEditor;
	/** The lobby's queue of server messages, shown one at a time. */
	private final MessageDialogController systemMessages;
	private final MessageProvider texts;

	public LobbyController(ClientContextView gameData, LobbySettings lobbySettings,
		ConfigDefinitions cfg, LobbyConnection connection,
		TableEventListener tableEventListener, LayeredPaneDelegate layeredPane,
		GlassPaneDelegate glassPane, BrowserView browser, ComponentBuilder builder,
		UserPreferences prefs, ActivatableFactory activator,
		ConnectionFactory connectionFactory, app.milania.WindowManager sessionHandler,
		FrameContainer mainFrame, NavigatorRegistry navRegistry,
		PanelBuilder panelBuilder, PersistableRegistry stateRegistry,
		LinkSender linkSender, MilaNiaControllerApi milaNiaController) {

		GameModel model = gameData.getNetworkLink();
		ClientSettings settings = gameData.getServerInfo();
		panels = new PanelFactory(layeredPane, glassPane, gameData, cfg,
			connectionFactory, builder, prefs, browser);

		// The lobby chat is as wide as the strip right of the lobby (the divider) and as high as its
		// skin says; it stands at the strip's foot (set where it is shown, below).
		ChatRoomController chat = panels.createSessionView(new SizeInfo(
			lobbySettings.getDividerPosition(), cfg.commonDefs.uiRoot.additionalContentPanel.chat));

		RequestRouter router = new RequestRouter(model);
		TournamentControllerFactory tournaments = new TournamentControllerFactory(gameData,
			cfg, model, settings, this, connection, builder, activator, sessionHandler, router);
		GameFactory screens = new GameFactory(gameData, cfg, builder, connection,
			tournaments, sessionHandler, router, stateRegistry, milaNiaController);

		TalroTixWindow cash = screens.createTalroTix(this, chat);
		SitAndGoLobby sitAndGo = screens.createSngTable(this, activator, chat);
		ScheduledTable scheduled = screens.createScheduledTable(this, activator, chat);
		TrialTableView playMoney = screens.createCashPlayTable(this, activator, chat);
		ToggleWindow quickSeatCover = screens.createSolneNo(LobbyId.QUICK_SEAT);
		TorraTroPane quickSeat = panels.createWindow(chat, quickSeatCover, stateRegistry, linkSender);

		parts.add(cash);
		parts.add(sitAndGo);
		parts.add(scheduled);
		parts.add(playMoney);
		parts.add(quickSeat);

		navRegistry.register(GameCategory.SIT_AND_GO, sitAndGo);
		navRegistry.register(GameCategory.SCHEDULED, scheduled);
		navRegistry.register(GameCategory.TRIAL, playMoney);

		// One tab of the section bar per screen; quick seat sets no game type of its own.
		TableLayout sections = cfg.lobbyDefs.lobby;
		ConnectionStatePanel lobby = panelBuilder
			.addAction(GameCategory.CASH, sections.milaNia, cash)
			.addAction(GameCategory.SIT_AND_GO, sections.sitAndGo, sitAndGo)
			.addAction(GameCategory.SCHEDULED, sections.tournaments, scheduled)
			.addAction(GameCategory.TRIAL, sections.trialGames, playMoney)
			.addPlayAction(GameCategory.QUICK_SEAT, sections.torraTroButton, quickSeat)
			.build();
		// The lobby panel has a null layout; it spans the tab bar and the section screens.
		BasePanel lobbyPanel = (BasePanel) lobby.getWindow();
		lobbyPanel.setBounds(lobbyPanel.getStateProvider());
		show(lobby);
		// The quick seat cover lies on top inside the quick seat pane (PanelFactory.createWindow),
		// so it is only disposed with the lobby, not shown as a window of its own.
		parts.add(quickSeatCover);
		show(chat);
		// The lobby chat stands at the foot of the strip right of the lobby, as high as its skin says,
		// so that its lines start below the account strip; it follows the login state.
		Rectangle strip = lobbySettings.getWindowBounds();
		int chatHeight = chat.getWindow().getContainer().getHeight();
		chat.getWindow().getContainer().setBounds(strip.x, strip.y + strip.height - chatHeight, strip.width, chatHeight);
		chat.resetState();

		LobbyPanel account = new LobbyPanel(connection, cfg, gameData.getGameLogic(), model,
			builder, settings.isPlayMoney().booleanValue(), this);
		show(account);
		// The login form shows while the login flow gathers user name and password (login.mode
		// neither "auto" nor "token"); the remember boxes follow the save-user/save-password settings.
		CredentialsStore credentials = new CredentialsStoreFactory(SettingsStores.createUserStore())
			.create(settings.getClientCode(), settings.isSaveUserEnabled(), settings.isSaveUserPwdEnabled());
		LoginView loginView = new LoginView(builder);
		loginView.buildLayout(cfg, settings.isSaveUserEnabled(), settings.isSaveUserPwdEnabled(),
			new Rectangle(settings.getWindowBounds().getSize()));
		show(new app.login2.LoginController(new LoginModel(credentials, connection, cfg.constants,
			gameData.getGameLogic(), builder.getResources(), settings), loginView, linkSender, builder.getResources()));
		show(panels.createGameView(linkSender, gameData.getDispatcher(), settings));
		// The version label in the status strip at the bottom of the lobby; registering hides a
		// part, and nothing else shows this one.
		VersionInfoView version = new VersionInfoView(cfg, builder);
		show(version);
		version.show2();
		show(panels.createTableView(linkSender));

		errorDialog = CertificateDialogHost.create(true, cfg, gameData.getGameLogic(), builder);
		show(errorDialog);
		systemMessages = new MessageDialogController(false, cfg, builder);
		show(systemMessages);
		texts = builder.getResources();
		// After a logout (idle, credentials no longer valid, connection failed) the notice on the
		// idle timeout skin; its reload button starts the client again, which logs in anew.
		app.table.dialog.DialogPanel loggedOut = new app.table.dialog.DialogPanel(new app.table.dialog.SeatGraphic(
			cfg.lobbyDefs.idleTimeoutDialog, cfg.lobbyDefs.lobby.dialogLocation), builder);
		app.dialog3.LoginErrorDialog notice = new app.dialog3.LoginErrorDialog(loggedOut, "", "", "",
			new game.actions.NoOpAction(), cfg.lobbyDefs.idleTimeoutDialog.reloadButton.caption.stringKey,
			new ui.command.ActionAdapter(gameData.getClientLog()), cfg, gameData.getGameLogic(), builder.getResources());
		notice.disableLeftButton();
		loggedOut.setModel(notice);
		show(loggedOut);
		buyInDialog = new BuyInPresenter(connection, linkSender, cfg, model, builder,
			settings.getRealMoney(), gameData.getMessageBus(), lobbySettings);
		show(buyInDialog);
		settingsDialog = panels.createDialog(quickSeat, this);
		show(settingsDialog);
		closeDialog = panels.createTicker();
		show(closeDialog);
		show(new SessionLimitController(cfg, model.getClientUserInfo(), tableEventListener,
			builder, mainFrame, this));

		noteEditor = new NotePresenter(model.getTableManager());
		NoteWidgetFactory noteWidgets = new NoteWidgetFactory(cfg, builder, 0, settings);
		show(new NoteController(model.getTableManager(), noteWidgets.createDefaultWidget(),
			builder, noteEditor));
	}

	/** Adds the part to the frame: modal ones go on the overlay, the rest on the layered pane. */
	private void show(BaseComponent part) {
		parts.add(part);
		windows.register(part, panels.getView(part.isModal()));
	}

	/** Disposes every lobby part and takes all lobby windows off the frame. */
	public void dispose() {
		for (Iterator it = parts.iterator(); it.hasNext();) {
			((BaseComponent) it.next()).dispose();
		}
		parts.clear();
		windows.clear();
	}

	/** Queues an error for the error dialog, which shows one error at a time. */
	public void notifyStateChanged(ErrorInfo error) {
		((DialogQueue) errorDialog.getStateProvider()).addInfo(error);
	}

	/** Queues a server message for the lobby's message dialog. */
	public void notifyTypeChanged(ValueHolder message) {
		systemMessages.getStateProvider().enqueue(message);
	}

	/** A registration went through: confirms it in the error dialog's queue. */
	public void notifyUpdate() {
		notifyStateChanged(new ErrorInfo(texts.get(TranslationKey.LOBBY_DIALOG_REGISTRATION_CONFIRMATION_TITLE).format(),
			texts.get(TranslationKey.LOBBY_DIALOG_REGISTRATION_REGISTRATION_INFO).format()));
	}

	/** An unregistration went through: confirms it in the error dialog's queue. */
	public void notifyReset() {
		notifyStateChanged(new ErrorInfo(texts.get(TranslationKey.LOBBY_DIALOG_REGISTRATION_CONFIRMATION_TITLE).format(),
			texts.get(TranslationKey.LOBBY_DIALOG_REGISTRATION_UNREGISTRATION_INFO).format()));
	}

	/** Opens the buy-in dialog for a tournament or sit-and-go the user registers for. */
	public void showDialog(TournamentInfo tournament) {
		((BuyInState) buyInDialog.getStateProvider()).setState(tournament);
	}

	/** Opens the settings dialog. */
	public void activateTournaments() {
		BaseController state = (BaseController) settingsDialog.getStateProvider();
		state.setActive3(true);
		state.onActivate();
	}

	/**
	 * Asks whether to close the client while tables are open; confirming goes on with closing
	 * the given frame.
	 */
	public void showPopup(FrameContainer frame) {
		DialogHandler state = (DialogHandler) closeDialog.getStateProvider();
		state.setTarget(frame);
		state.setActive3(true);
	}

	/** Opens the note editor for a player picked in the lobby. */
	public void showMessage(String playerName) {
		noteEditor.open(playerName);
	}
}
