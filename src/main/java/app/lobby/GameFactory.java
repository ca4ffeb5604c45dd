/*
 * Builds each lobby screen (real-money cash, sit-and-go, scheduled, and a mixed play-money screen)
 * from one set of shared services held in fields. Each create method makes a LobbyScreen, the
 * window that owns it and a TableEventHandler, calls the handler once per game type to add a tab,
 * and ends with handler.close(). close() must come last because the start tab is only known once
 * its type has been added. The nested handler reaches back into this factory's package-visible
 * fields and private builders to make, for each tab, a list presenter, a detail pane and a lobby
 * cover.
 */
package app.lobby;

import app.action2.PersistableRegistry;
import app.base.ActionHandler;
import app.base.BaseComponent;
import app.tabs.keys.SplitImageButtonSkin;
import lobby3.TableDescriptor;
import ui.tabs.BuyInDefaults;
import app.callback.ActivatableFactory;
import app.talrotix.TalroTixWindow;
import app.talrotix.TableJoiner;
import app.milania.WindowManager;
import app.chat4.ChatEventListener;
import app.client2.ClientUserInfo;
import app.client2.GameModel;
import app.client2.LobbyModel;
import app.client2.LobbySelection;
import app.client2.StarPlayerRepository;
import app.client3.ClientContextView;
import app.context.ComponentBuilder;
import app.lobby.filter.CompositeTablePanel;
import app.lobby.filter.FilterViewFactory;
import app.lobby.filter.TableViewSwitcher;
import app.lobby2.TourDetailsTexts;
import app.lobby2.TourLobbyPanel;
import lobby3.LobbyScreen;
import lobby3.TableEventListener;
import lobby3.TableManager;
import app.lobby5.GameType;
import app.lobby5.LobbyConnection;
import app.lobby5.LobbyId;
import app.login.LoginController;
import app.membership.AddonSettingsProvider;
import app.membership.LevelInfoProvider;
import app.membership.TournamentPanel;
import app.membership.TournamentPanelController;
import app.membership.TournamentScreenFactory;
import app.membership.TournamentStateModel;
import app.persist.NoteManager;
import app.settings2.ClientSettings;
import app.table.event.ScheduledTable;
import app.table.event.TableEventReporter;
import app.table.seats.SeatLayout;
import app.table.view.TrialTableView;
import table.view.BackdropFactory;
import table.view.CardIconFactory;
import table.view.ColoredLabelFactory;
import table.view.CompositeFactory;
import table.view.HiddenLabelFactory;
import table.view.NotesButtonFactory;
import table.view.OwnedLabelFactory;
import table.view.PairFactory;
import table.view.SittingOutLabelFactory;
import table.view.TextLabelFactory;
import app.table4.SitAndGoLobby;
import app.table4.TableUpdateHandler;
import app.ui.seats.SeatButtonsPanel;
import app.ui.seats.SeatPresenter;
import app.ui.table.GameListController;
import app.ui.table.GameListPanel;
import app.ui.table.TablePresenter;
import app.ui.window.GameWindow;
import app.ui.window.ToggleWindow;
import com.ralvetro.cashgamescontroller.api.MilaNiaControllerApi;
import common.Assert;
import definitions.ConfigDefinitions;
import filter.GameRules;
import filter.FiveCardTalroTixPanel;
import filter.FiveCardFilterPanel;
import filter.HoldemFilterPanel;
import filter.OmahaCashFilters;
import filter.OmahaPlayMoneyFilters;
import filter.ScheduledTournamentFilters;
import filter.ScheduledTournamentPanel;
import filter.SevenCardCashFilters;
import filter.SevenCardTalroTixPanel;
import filter.TexasHoldemTalroTixPanel;
import gameui.GameInfoPanelController;
import gameui.SelectedGameTracker;
import gameui.TableButtonsPanel;
import lingo.MessageProvider;
import lobby.tournament.TournamentControllerFactory;
import lobby.view.MessageListener;
import overlay.ListBinder;
import overlay.ListView;
import overlay.ListenerSupport;
import overlay.PageSwitcher;
import overlay.PageView;
import overlay.VisibilityBinder;
import placementevents.PlacementListener;
import app.tabs.TableTabsPanel;
import ui.gametype.GameTypePanels;
import ui.labelclose.LabelCloseLayout;
import ui.layout2.TableLayout;
import ui.tags.TagGroup;

/**
 * Builds the lobby screens and their controllers from a shared set of
 * resources.
 */
public class GameFactory {

	/**
	 * Package-visible, like gameModel, windowManager, lobbyConnection and requestRouter, so the
	 * nested TableEventHandler can read them through its factory reference.
	 */
	ConfigDefinitions definitions;
	GameModel gameModel;

	/**
	 * Built once by the constructor and reused by createSngController for the waiting view,
	 * running view and dropdown of every sit-and-go panel.
	 */
	private FilterViewFactory viewFactory;
	private final PersistableRegistry settings;
	private ClientContextView client;
	private TournamentControllerFactory tournamentControllerFactory;
	WindowManager windowManager;
	LobbyConnection lobbyConnection;
	private ComponentBuilder componentBuilder;

	private ClientSettings clientSettings;
	RequestRouter requestRouter;
	private MilaNiaControllerApi api;

	/**
	 * Stores the shared services; the game model and client settings are pulled from the client
	 * view rather than passed in.
	 */
	public GameFactory(ClientContextView client, ConfigDefinitions definitions,
		ComponentBuilder componentBuilder, LobbyConnection lobbyConnection,
		TournamentControllerFactory tournamentControllerFactory, WindowManager windowManager,
		RequestRouter router, PersistableRegistry settings,
		MilaNiaControllerApi api) {

		this.client = client;
		this.definitions = definitions;
		this.componentBuilder = componentBuilder;

		this.settings = settings;
		// gameModel and clientSettings come from the client view here and are read by every
		// builder below, so they must be set before viewFactory is built.
		this.gameModel = client.getNetworkLink();

		this.lobbyConnection = lobbyConnection;
		this.clientSettings = client.getServerInfo();
		// Needs clientSettings for the brand currency, so it must follow the assignment above it;
		// the GameRules made here belongs to viewFactory alone.
		this.viewFactory = new FilterViewFactory(
			new GameRules(componentBuilder.getResources(),
				clientSettings.getBrandCurrency()), componentBuilder,
			definitions, settings);

		this.tournamentControllerFactory = tournamentControllerFactory;
		this.windowManager = windowManager;
		this.requestRouter = router;
		this.api = api;
	}

	public TalroTixWindow createTalroTix(LobbyController lobbyController,
		ChatEventListener chatListener) {

		// Real-money cash screen with one tab per variant; the handler starts on CASH_REAL_TEXAS,
		// so close() selects the Texas tab.
		LobbyScreen screen = new LobbyScreen(componentBuilder, 6);
		TalroTixWindow window = new TalroTixWindow(screen,
			definitions, componentBuilder.getResources(),
			gameModel.getLobbyModels().getLobbySelection());

		TableEventHandler handler = new TableEventHandler(this,
			screen, lobbyController, chatListener,
			GameType.CASH_REAL_TEXAS);

		TableLayout layout = definitions.lobbyDefs.lobby;
		// Each call builds one tab; the key string is what the tab's MessageAction sends to the
		// window when the tab is selected.
		handler.onTalroTixChanged(GameType.CASH_REAL_TEXAS, window,
			layout.milaNiaPane.holdemButton, "texas");
		handler.onTalroTixChanged(GameType.CASH_REAL_OMAHA, window,
			layout.milaNiaPane.omahaButton, "omaha");
		handler.onTalroTixChanged(GameType.CASH_REAL_5CD, window,
			layout.milaNiaPane.fiveCardDrawButton, "5cd");
		handler.onTalroTixChanged(GameType.CASH_REAL_7CS, window,
			layout.milaNiaPane.sevenCardStudButton, "7cs");

		// Must follow every tab call, since startTab is only set when its type's tab is added.
		handler.close();
		return window;
	}

	public SitAndGoLobby createSngTable(LobbyController lobbyController,
		ActivatableFactory activatableFactory,
		ChatEventListener chatListener) {

		// The sit-and-go, scheduled and play-money builders each create one TableManager, sized
		// from the tournaments label button width, and share it among all tabs of that screen.
		LobbyScreen screen = new LobbyScreen(componentBuilder, 6);
		LabelCloseLayout labelClose = definitions.lobbyDefs.lobby
			.tournamentsPane.specificTourTabLayout.tab1Panel;
		TableManager manager = new TableManager(tournamentControllerFactory,
			screen, chatListener, labelClose.labelButton.width);
		SitAndGoLobby sitAndGoLobby = new SitAndGoLobby(
			componentBuilder.getResources(), definitions,
			gameModel.getLobbyModels().getLobbySelection(), gameModel, manager,
			activatableFactory, screen);

		TableEventHandler handler = new TableEventHandler(this,
			screen, lobbyController, chatListener,
			GameType.SNG_WAITING_REAL_TEXAS);
		TableLayout layout = definitions.lobbyDefs.lobby;

		// Each variant gets one tab, registered under its waiting type; the running key is sent
		// instead of the waiting key while the running list is visible.
		handler.onWaitingListChanged(
			GameType.SNG_WAITING_REAL_TEXAS,
			GameType.SNG_RUNNING_REAL_TEXAS, sitAndGoLobby,
			layout.sitAndGoPane.holdemButton, "texas",
			"texas_RUNNING", manager);
		handler.onWaitingListChanged(
			GameType.SNG_WAITING_REAL_OMAHA,
			GameType.SNG_RUNNING_REAL_OMAHA, sitAndGoLobby,
			layout.sitAndGoPane.omahaButton, "omaha",
			"omaha_RUNNING", manager);
		handler.onWaitingListChanged(
			GameType.SNG_WAITING_REAL_5CD,
			GameType.SNG_RUNNING_REAL_5CD, sitAndGoLobby,
			layout.sitAndGoPane.fiveCardDrawButton, "5cd",
			"5cd_RUNNING", manager);
		handler.onWaitingListChanged(
			GameType.SNG_WAITING_REAL_7CS,
			GameType.SNG_RUNNING_REAL_7CS, sitAndGoLobby,
			layout.sitAndGoPane.sevenCardStudButton, "7cs",
			"7cs_RUNNING", manager);

		handler.close();
		return sitAndGoLobby;
	}

	public ScheduledTable createScheduledTable(
		LobbyController lobbyController, ActivatableFactory factory,
		ChatEventListener chatListener) {

		// Passes 5 to the screen where the other builders pass 6; this screen gets a single public
		// scheduled tab.
		LobbyScreen screen = new LobbyScreen(componentBuilder, 5);
		LabelCloseLayout labelClose = definitions.lobbyDefs.lobby
			.tournamentsPane.specificTourTabLayout.tab1Panel;
		TableManager manager = new TableManager(tournamentControllerFactory,
			screen, chatListener, labelClose.labelButton.width);
		ScheduledTable scheduledTable = new ScheduledTable(screen,
			definitions, componentBuilder.getResources(),
			gameModel.getLobbyModels().getLobbySelection(), manager, gameModel,
			factory);

		TableEventHandler handler = new TableEventHandler(this,
			screen, lobbyController,
			chatListener, GameType.SCHEDULED_REAL);
		TableLayout layout = definitions.lobbyDefs.lobby;
		handler.onScheduledTournamentChanged(GameType.SCHEDULED_REAL,
			scheduledTable, layout.tournamentsPane.publicButton, "",
			manager);

		handler.close();
		return scheduledTable;
	}

	public TrialTableView createCashPlayTable(LobbyController lobbyController,
		ActivatableFactory factory, ChatEventListener chatListener) {

		LobbyScreen screen = new LobbyScreen(componentBuilder, 6);
		LabelCloseLayout labelClose = definitions.lobbyDefs.lobby
			.tournamentsPane.specificTourTabLayout.tab1Panel;
		TableManager manager = new TableManager(tournamentControllerFactory,
			screen, chatListener, labelClose.labelButton.width);
		TrialTableView trialTable = new TrialTableView(screen,
			definitions, gameModel.getLobbyModels().getLobbySelection(),
			componentBuilder.getResources(), manager, factory, gameModel);

		// The start type comes from server settings; if it matches no type added below (a running
		// sit-and-go type, for example, since that tab registers under its waiting type), close()
		// selects no start tab.
		GameType defaultTrialGame = clientSettings.getDefaultTrialGame();
		TableEventHandler handler = new TableEventHandler(this,
			screen, lobbyController, chatListener, defaultTrialGame);
		TableLayout layout = definitions.lobbyDefs.lobby;

		// The play-money screen puts six tabs into one TrialTableView: four cash variants, one
		// sit-and-go and one scheduled.
		handler.onTalroTixChanged(GameType.CASH_PLAY_TEXAS,
			trialTable, layout.playMoneyPane.defaultMilaNia.holdemButton,
			"texas");
		handler.onTalroTixChanged(GameType.CASH_PLAY_OMAHA,
			trialTable, layout.playMoneyPane.defaultMilaNia.omahaButton,
			"omaha");
		handler.onTalroTixChanged(GameType.CASH_PLAY_5CD,
			trialTable, layout.playMoneyPane.defaultMilaNia.fiveCardDrawButton,
			"5cd");
		handler.onTalroTixChanged(GameType.CASH_PLAY_7CS,
			trialTable, layout.playMoneyPane.defaultMilaNia.sevenCardStudButton,
			"7cs");

		handler.onWaitingListChanged(GameType.SNG_WAITING_PLAY,
			GameType.SNG_RUNNING_PLAY, trialTable,
			layout.playMoneyPane.sitAndGoButton, "sng_waiting", "sng_running",
			manager);
		handler.onScheduledTournamentChanged(GameType.SCHEDULED_PLAY,
			trialTable, layout.playMoneyPane.scheduledButton, "scheduled",
			manager);

		handler.close();
		return trialTable;
	}

	/**
	 * Returns the list presenter for one game type: a filter panel chosen by type, wrapped with a
	 * GameListController in a TablePresenter that reports placements to listener.
	 */
	private TablePresenter createControllerFor(GameType gameType,
		PlacementListener listener) {

		GameListPanel panel;
		switch (gameType) {
		case CASH_REAL_TEXAS:
			panel = new TexasHoldemTalroTixPanel(gameModel, componentBuilder,
				clientSettings, settings);
			break;
		case CASH_REAL_OMAHA:
			panel = new OmahaCashFilters(gameModel, componentBuilder,
				clientSettings, settings);
			break;
		case CASH_REAL_7CS:
			panel = new SevenCardCashFilters(gameModel, componentBuilder,
				clientSettings, settings);
			break;
		case CASH_REAL_5CD:
			panel = new FiveCardFilterPanel(gameModel, componentBuilder,
				clientSettings, settings);
			break;
		case CASH_PLAY_TEXAS:
			panel = new HoldemFilterPanel(gameModel, componentBuilder,
				clientSettings, settings);
			break;
		case CASH_PLAY_OMAHA:
			panel = new OmahaPlayMoneyFilters(gameModel, componentBuilder,
				clientSettings, settings);
			break;
		case CASH_PLAY_7CS:
			panel = new SevenCardTalroTixPanel(gameModel, componentBuilder,
				clientSettings, settings);
			break;
		case CASH_PLAY_5CD:
			panel = new FiveCardTalroTixPanel(gameModel, componentBuilder,
				clientSettings, settings);
			break;
		// Gets its own GameRules, built fresh on each call.
		case SCHEDULED_PLAY:
			panel = new ScheduledTournamentPanel(gameModel, componentBuilder,
				clientSettings, new GameRules(componentBuilder.getResources(),
					clientSettings.getBrandCurrency()), settings, definitions);
			break;
		// Returns early: the scheduled real-money presenter is built by createScheduledController,
		// which bypasses the shared tail below.
		case SCHEDULED_REAL:
			return createScheduledController(listener);
		// Any type not listed above, the sit-and-go ones included, falls back to a plain
		// GameListPanel.
		default:
			panel = new GameListPanel(gameModel, componentBuilder,
				clientSettings, "default");
			break;
		}

		GameListController controller = new GameListController(gameType,
			client.getGameLogic(), gameModel);
		// All cash and scheduled-play panels end here, sharing one presenter construction with the
		// given listener.
		return new TablePresenter(lobbyConnection, panel, gameType,
			definitions, gameModel, componentBuilder.getResources(), controller, listener);
	}

	/**
	 * Builds the switcher for a sit-and-go tab: the CompositeTablePanel holds a waiting view, a
	 * running view and one dropdown, all from viewFactory, and the TableViewSwitcher is given both
	 * the waiting and the running type.
	 */
	final TableViewSwitcher createSngController(GameType gameType,
		GameType runningType, LobbyController lobbyController,
		RequestRouter router, TableEventListener eventListener) {

		CompositeTablePanel panel = null;
		// Only the five SNG_WAITING types are handled; the variants differ in their dropdown, e.g.
		// Texas gets a game-type dropdown and Omaha a seats dropdown.
		switch (gameType) {
		case SNG_WAITING_REAL_TEXAS:
			panel = new CompositeTablePanel(gameModel,
				viewFactory.createTexasWaiting(),
				viewFactory.createTexasRunning(),
				viewFactory.createGameTypeDropdown(),
				componentBuilder, clientSettings);
			break;
		case SNG_WAITING_REAL_OMAHA:
			panel = new CompositeTablePanel(gameModel,
				viewFactory.createOmahaWaiting(), viewFactory.createOmahaRunning(),
				viewFactory.createSeatsDropdown(), componentBuilder, clientSettings);
			break;
		case SNG_WAITING_REAL_5CD:
			panel = new CompositeTablePanel(gameModel,
				viewFactory.createFiveCardWaiting(), viewFactory.createFiveCardRunning(),
				viewFactory.createTournamentTypeDropdown(), componentBuilder, clientSettings);
			break;
		case SNG_WAITING_REAL_7CS:
			panel = new CompositeTablePanel(gameModel,
				viewFactory.createSevenCardWaiting(), viewFactory.createSevenCardRunning(),
				viewFactory.createBuyinDropdown(), componentBuilder, clientSettings);
			break;
		case SNG_WAITING_PLAY:
			panel = new CompositeTablePanel(gameModel,
				viewFactory.createPlayWaiting(), viewFactory.createPlayRunning(),
				viewFactory.createPlayModeDropdown(), componentBuilder, clientSettings);
			break;
		default:
			Assert.fail("Should never reach this default clause");
			break;
		}

		GameListController controller = new GameListController(gameType,
			client.getGameLogic(), gameModel);
		// The update handler gets the same panel plus the router and the event listener, which in
		// this factory is the screen's TableManager.
		TableUpdateHandler updateHandler = new TableUpdateHandler(panel,
			componentBuilder.getResources(), lobbyController, router,
			eventListener);

		return new TableViewSwitcher(lobbyConnection, panel, gameType,
			runningType, definitions, gameModel, componentBuilder.getResources(), controller,
			updateHandler);
	}

	/**
	 * Builds its own GameRules on each call, so presenters do not share filter state.
	 */
	public TablePresenter createScheduledController(
		PlacementListener listener) {

		// Reached both directly and from createControllerFor for SCHEDULED_REAL; the presenter
		// gets ScheduledTournamentFilters as its panel.
		GameListController controller = new GameListController(
			GameType.SCHEDULED_REAL, client.getGameLogic(), gameModel);
		GameRules filterTable = new GameRules(componentBuilder.getResources(),
			clientSettings.getBrandCurrency());
		ScheduledTournamentFilters filters =
			new ScheduledTournamentFilters(gameModel, componentBuilder,
				clientSettings, filterTable, settings, definitions);
		return new TablePresenter(lobbyConnection, filters,
			GameType.SCHEDULED_REAL, definitions, gameModel,
			componentBuilder.getResources(), controller, listener);
	}

	/** Builds the table info panel with its per-seat views. */
	private GameInfoPanelController buildHandController(
		MessageListener listener) {

		// Each call builds a fresh object graph; since it runs once per cash tab, each cash tab
		// adds its own PlayerListRegistry as a listener on the shared lobby model.
		TableJoiner joiner = new TableJoiner(gameModel,
			windowManager, lobbyConnection);
		GameTypePanels gameTypePanels = definitions.lobbyDefs.lobby.milaNiaPane;
		SeatLayout seatLayout = gameTypePanels.tablePreviewPane.tablePreview;
		TagGroup tagGroup = definitions.commonDefs.playerCategories;
		LobbyModel lobbyModel = gameModel.getLobbyModels().getLobbyModel();
		LobbySelection selection = gameModel.getLobbyModels().getLobbySelection();
		NoteManager notes = gameModel.getTableManager();
		MessageProvider messages = componentBuilder.getResources();
		ClientUserInfo userInfo = gameModel.getClientUserInfo();
		StarPlayerRepository stars = gameModel.getStarPlayers();
		LoginController loginController = client.getGameLogic();
		// One ListenerSupport is shared by the owned, hidden, notes-button and card-icon factories
		// built below.
		ListenerSupport listeners = new ListenerSupport();
		TableButtonsPanel buttons = new TableButtonsPanel(componentBuilder, gameTypePanels);

		// The registry is the hub: it listens to the lobby model and passes session, seat and row
		// events to the binders and presenters registered on it below.
		PlayerListRegistry registry = new PlayerListRegistry(
			selection, lobbyModel, userInfo);
		lobbyModel.addListener(registry);

		SeatModelFactory seatFactory = new SeatModelFactory(lobbyModel, selection);

		PageSwitcher pageSwitcher = new PageView(componentBuilder,
			gameTypePanels.tablePreviewPane.tablePreview);
		// Session events from the registry drive the visibility of the page switcher.
		registry.addSessionListener(new VisibilityBinder(registry, pageSwitcher));

		ColoredLabelFactory colored = new ColoredLabelFactory(componentBuilder);
		TextLabelFactory text = new TextLabelFactory(componentBuilder);
		SittingOutLabelFactory sittingOut = new SittingOutLabelFactory(componentBuilder);

		OwnedLabelFactory owned = new OwnedLabelFactory(componentBuilder, userInfo, listeners);
		HiddenLabelFactory hidden = new HiddenLabelFactory(componentBuilder, stars, listeners);

		// Factories nest: composite merges owned and hidden labels, and pair combines colored
		// labels with that composite, so pair is added as a single rule.
		CompositeFactory composite = new CompositeFactory(owned, hidden);

		PairFactory pair = new PairFactory(colored, composite);
		NotesButtonFactory notesButton = new NotesButtonFactory(componentBuilder, notes, listeners, listener);
		CardIconFactory cardIcon = new CardIconFactory(componentBuilder, notes, tagGroup, listeners);
		BackdropFactory backdrop = new BackdropFactory(componentBuilder);

		// Rules run per seat in the order added, so each seat pane receives pair components first
		// and backdrop components last; reordering changes the order components are added.
		ListView list = new LayoutBuilder(componentBuilder, seatLayout, seatFactory, registry)
			.begin()
			.addRule(pair)
			.addRule(text)
			.addRule(sittingOut)
			.addRule(notesButton)
			.addRule(cardIcon)
			.addRule(backdrop)
			.build();

		// Seat buttons are created and wired only when random seating is off.
		if (!clientSettings.isRandomSeatingEnabled()) {
			SeatButtonsPanel seatButtons = new SeatButtonsPanel(componentBuilder, seatLayout);
			registry.addSeatListener(new SeatPresenter(registry, seatButtons, api));
			buttons.add(seatButtons);
		}

		// Containers go into the button panel in this order: seat buttons when present, then the
		// page switcher, then the seat list.
		buttons.add(pageSwitcher.getContainer());
		buttons.add(list.getContainer());

		registry.addRowListener(new ListBinder(registry, list));

		SelectedGameTracker tracker = new SelectedGameTracker(loginController,
			messages, lobbyModel, selection);
		GameInfoPanelController controller = new GameInfoPanelController(
			buttons, tracker, componentBuilder, joiner);
		// The controller is wired to tracker and buttons only after it exists, since both need the
		// finished controller as listener.
		tracker.addListener2(controller);
		buttons.addListener(controller);
		return controller;
	}

	/**
	 * Builds the tournament detail pane for sit-and-go and scheduled tabs; each call creates its
	 * own state model, panels and screens, so tabs share none of them.
	 */
	private TournamentPanelController createPlayController(
		LobbyController lobbyController, TableEventReporter reporter) {

		TournamentScreenFactory screenFactory =
			new TournamentScreenFactory(client.getConnection(),
				componentBuilder, client.getMessageBus());
		LevelInfoProvider levelInfo = new LevelInfoProvider(client.getConnection());
		AddonSettingsProvider addonSettings = new AddonSettingsProvider(client.getConnection());
		TournamentStateModel stateModel =
			new TournamentStateModel(client.getGameLogic(),
				gameModel, client.getMessageBus(), levelInfo, addonSettings);

		TourLobbyPanel lobbyPanel = new TourLobbyPanel(componentBuilder);
		lobbyPanel.build(definitions, true);
		TournamentPanel panel = new TournamentPanel(componentBuilder);
		panel.applyLayout(definitions);

		TableTabsPanel sitAndGoScreen = screenFactory.createSitAndGoScreen(
			definitions, gameModel, lobbyConnection, client.getGameLogic());

		TableTabsPanel scheduledScreen = screenFactory.createScheduledScreen(
			definitions, gameModel, client.getGameLogic());

		// The panel container stacks the lobby panel, then the sit-and-go screen, then the
		// scheduled screen.
		panel.getContainer().add(lobbyPanel.getContainer());
		panel.getContainer().add(sitAndGoScreen.getContainer());
		panel.getContainer().add(scheduledScreen.getContainer());

		TourDetailsTexts details = new TourDetailsTexts(
			lobbyPanel, componentBuilder.getResources(), client.getMessageBus());
		TournamentPanelController controller = new TournamentPanelController(
			stateModel, panel, lobbyPanel, details, lobbyConnection,
			gameModel, componentBuilder.getResources(), requestRouter, lobbyController,
			reporter);
		// Registered after construction so the controller hears events from the lobby panel it was
		// given.
		lobbyPanel.addListener(controller);

		return controller;
	}

	/**
	 * Creates the cover for one lobby: a new GameWindow wrapped in a ToggleWindow bound to the
	 * lobby models and the given lobby id.
	 */
	public ToggleWindow createSolneNo(LobbyId lobbyId) {
		GameWindow window = new GameWindow(componentBuilder, definitions);
		return new ToggleWindow(gameModel.getLobbyModels(), lobbyId, window,
			componentBuilder.getResources());
	}


	/**
	 * Fills one lobby screen with a tab per game type. Each tab holds the type's table list, the
	 * detail pane of the selected row (table preview for cash games, tournament details otherwise)
	 * and the cover shown while that lobby is closed. Selecting the tab runs its action, which shows
	 * the type in the lobby. close() selects the tab of the type the screen starts on.
	 */
	static final class TableEventHandler {

		private final GameFactory factory;
		private final LobbyScreen screen;
		private final LobbyController lobbyController;
		private final ChatEventListener chatListener;
		private final GameType startType;
		/**
		 * Null until addTab meets a tab whose type equals startType; if none does, close() only
		 * relays the screen.
		 */
		private TableDescriptor startTab;

		TableEventHandler(GameFactory factory, LobbyScreen screen,
			LobbyController lobbyController, ChatEventListener chatListener,
			GameType startType) {

			this.factory = factory;
			this.screen = screen;
			this.lobbyController = lobbyController;
			this.chatListener = chatListener;
			this.startType = startType;
		}

		/** A cash game type: its table list and the seat preview of the selected table. */
		void onTalroTixChanged(GameType type, ActionHandler window,
			SplitImageButtonSkin tab, String key) {

			// Each cash tab gets its own TableJoiner as the presenter's placement listener, and
			// the preview takes the lobby controller as its message listener.
			TableJoiner joiner = new TableJoiner(factory.gameModel,
				factory.windowManager, factory.lobbyConnection);
			TablePresenter list = factory.createControllerFor(type, joiner);
			GameInfoPanelController preview = factory.buildHandController(lobbyController);
			addTab(type, tab, list, preview,
				new MessageAction(window, key, chatListener));
		}

		/**
		 * A sit-and-go variant: one tab whose list switches between the waiting and the running
		 * sit-and-gos; the tab action shows whichever of the two is visible.
		 */
		void onWaitingListChanged(GameType waitingType, GameType runningType,
			ActionHandler window, SplitImageButtonSkin tab, String key,
			String runningKey, TableManager manager) {

			// The manager serves as the switcher's event listener and, wrapped in a
			// TableEventReporter, as the detail controller's reporter.
			TableViewSwitcher list = factory.createSngController(waitingType,
				runningType, lobbyController, factory.requestRouter, manager);
			TournamentPanelController details = factory.createPlayController(
				lobbyController, new TableEventReporter(manager));
			// list.getWindow() is the CompositeTablePanel the action checks; runningKey is passed
			// as the true key and key as the false key, so the running key is sent while running
			// games are visible.
			addTab(waitingType, tab, list, details,
				new ConditionalMessageAction(list.getWindow(), window,
					chatListener, runningKey, key));
		}

		/** Scheduled tournaments: their list and the details of the selected tournament. */
		void onScheduledTournamentChanged(GameType type, ActionHandler window,
			SplitImageButtonSkin tab, String key, TableManager manager) {

			// One reporter is shared: it is both the list presenter's placement listener and the
			// detail controller's reporter.
			TableEventReporter reporter = new TableEventReporter(manager);
			TablePresenter list = factory.createControllerFor(type, reporter);
			TournamentPanelController details = factory.createPlayController(
				lobbyController, reporter);
			addTab(type, tab, list, details,
				new MessageAction(window, key, chatListener));
		}

		void close() {
			if (startTab != null) {
				// Runs before relayout, so the start tab is in place when the screen is laid out.
				screen.addTableWindow(startTab);
			}
			screen.relayout();
		}

		private void addTab(GameType type, SplitImageButtonSkin tab,
			TablePresenter list, BaseComponent details, BuyInDefaults action) {

			// Cover and view listener use the same lobby id, derived from the tab's type.
			ToggleWindow cover = factory.createSolneNo(lobbyOf(type));
			// The list pushes its filter when its lobby opens (TablePresenter.onOpen).
			factory.gameModel.getLobbyModels().addViewListener(lobbyOf(type), list);
			// The skin parser has already turned the caption key into its text.
			String title = tab.caption.stringKey;
			TableDescriptor descriptor = screen.createTable(title, tab.width, list,
				details, cover, 0, 0, action);
			// If two tabs shared the start type the later one would win; each builder here adds a
			// type at most once.
			if (type == startType) {
				startTab = descriptor;
			}
		}

		private static LobbyId lobbyOf(GameType type) {
			// Cash is checked before sit-and-go; any type that is neither maps to
			// SCHEDULED_TOURNAMENTS.
			if (type.isCash()) {
				return LobbyId.CASH_GAMES;
			}
			if (type.isSng()) {
				return LobbyId.WAITING_LISTS;
			}
			return LobbyId.SCHEDULED_TOURNAMENTS;
		}
	}

}
