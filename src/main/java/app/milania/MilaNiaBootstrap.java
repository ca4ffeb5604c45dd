/*
 * Builds and connects the client's subsystems in one pass inside the constructor: localized labels
 * for rule and hand types, preferences, a sound player, a shared component builder, the window
 * manager, the lobby controller, the table window builder, the network input handlers and optional
 * diagnostics. The same ComponentBuilder, UserPreferences, PersistableRegistry, NavigatorRegistry
 * and WindowManager instances go to both the lobby side and the table side, so they are state the
 * two sides share. Some helpers read fields assigned earlier in the constructor, so the order of
 * steps matters. start and stop do nothing, and dispose hands cleanup to a ShutdownTask.
 */
package app.milania;

import messaging.EventListener2;

import app.action2.PersistableRegistry;
import app.animation.TimerFactory;
import app.browser.BrowserView;
import app.callback.ActivatableFactory;
import app.callbacks.CallbackFactory;
import app.callbacks.MapCallbackRegistry;
import app.card.HandDescription;
import app.card.HandRanking;
import app.client3.ClientContextView;
import app.connection.ConnectionFactory;
import app.context.ComponentBuilder;
import app.context.ShutdownRegistry;
import app.edt.EdtBusyCounter;
import app.edt.EdtLatencyMonitor;
import app.edt.EdtProblemDetector;
import focus.FocusEventHandlerFactory;
import focus.FocusManager;
import focus.TimerFocusScheduler;
import app.frame.DimensionFeature;
import app.frame.FrameContainer;
import app.frame.GlassPaneDelegate;
import app.frame.LayeredPaneDelegate;
import app.frame.LoginFocusKeysFeature;
import app.game2.GameMessageHandler;
import app.game2.TableContextManager;
import app.game2.TableManager;
import app.lobby.LobbyController;
import app.lobby.PanelBuilder;
import app.lobby5.LobbyConnection;
import app.link.LinkSender;
import app.log.Logger2;
import app.login3.Lifecycle;
import app.preferences.PreferencesDefaults;
import app.preferences.PreferencesManager;
import app.preferences.UserPreferences;
import app.result.ReserveResult;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import sound.ClipCache;
import sound.SoundClipPlayer;
import sound.SoundPlayer;
import app.table3.DeckTypeCardImages;
import app.ui.navigation.NavigatorRegistry;
import app.ui.navigation.NavigatorRegistryImpl;
import applet.config.LobbySettings;
import com.ralvetro.cashgamescontroller.api.MilaNiaControllerApi;
import crash.report.CrashReporter;
import crash.report.ProblemSink;
import crash.report.ReportType;
import definitions.ConfigDefinitions;
import lingo.MessageProvider;
import game.rules.BettingType;
import game.rules.BlindType;
import game.rules.GameType;
import game.rules.LevelUpRuleType;
import game.rules.TableEventListener;
import tableui.TableWindowBuilder;
import tableui.TableWindowFactory;
import timers.SwingTimerFactory;
import timers.SystemClock;
import tournament.model.TournamentStatus;

import java.awt.Dimension;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Bootstraps the core subsystems used by the game client. Wires together
 * the lobby, table UI and diagnostics components during client startup.
 */
public class MilaNiaBootstrap
implements EventListener2, Lifecycle
{

	public MilaNiaBootstrap(FrameContainer mainFrame,
							  ClientContextView gameData, LobbyConnection gameSelectionInfo,
							  TableEventListener tableEventListener, BrowserView browser,
							  ActivatableFactory activator, ConnectionFactory connectionFactory,
							  ConfigDefinitions configDefinitions, LobbySettings lobbySettings,
							  LinkSender linkSender, MilaNiaControllerApi milaNiaController)

	{


		// Hands the message queue, as a MessageProvider, to each rule, result and hand type before
		// any component is built.
		registerConverters(gameData.getMessageQueue());
		// Preferences start from defaults derived from the configuration constants. The manager
		// gets its property store further down, after the lobby controller has been given the same
		// registry.
		PreferencesDefaults prefDefaults = new PreferencesDefaults(configDefinitions.constants);
		UserPreferences prefs = prefDefaults.getDefaults();
		this.cacheFacade = new PreferencesManager(prefs, prefDefaults,
												  gameSelectionInfo, gameData.getServerInfo());
		ClientSettings clientSettings = gameData.getServerInfo();
		// The sound player is kept in the executor field and is also handed to the
		// ComponentBuilder below. The connection's problem reporter is its problem sink.
		this.executor = createExecutor(prefs, gameData.getConnection().getProblemReporter());
		ComponentBuilder factory =
			new ComponentBuilder(gameData.getMessageQueue(), clientSettings.isAlwaysOnTop(), this.executor);
		PersistableRegistry stateRegistry = new PersistableRegistry();
		// This must be assigned before createInputHandler and runStartupChecks, because they and
		// startEdtMonitor read this.sessionHandler directly instead of taking it as a parameter.
		this.sessionHandler =
			new WindowManager(configDefinitions, factory, gameData.getServerInfo(), lobbySettings);

		// One navigation registry over the lobby selection model and the main frame, passed to
		// both the lobby controller and the table window builder.
		NavigatorRegistry navigationRegistry = new NavigatorRegistryImpl(gameData.getNetworkLink().
																			 getLobbyModels().getLobbySelection(), mainFrame);
		// lobby
		this.gameController =
			createGameController(mainFrame, gameSelectionInfo, tableEventListener, browser,
								 factory, prefs, gameData, activator, connectionFactory, sessionHandler,
								 configDefinitions, lobbySettings, navigationRegistry, stateRegistry, linkSender,
								 milaNiaController);
		// Quick-seat errors, registration results and server messages reach the lobby's dialogs.
		gameData.addListener(this.gameController);

		// The lobby controller was built with this same stateRegistry instance, so the preferences
		// manager and the lobby share one registry.
		this.cacheFacade.setPropertyStore(stateRegistry);

		// Selects the first entry of the configured initial lobby list.
		navigationRegistry.selectLobby(clientSettings.getInitialLobby().getFirst());

		// Must stay before createTableBridge, which passes this.applicationScope to the
		// TableWindowBuilder; if it were built later, the builder would receive null.
		this.applicationScope = new TimerFactory(
			gameData.getConnection().getSender(ReportType.APPLICATION));

		TableWindowFactory tableWindowFactory =
			createTableBridge(gameData, prefs, factory, configDefinitions, lobbySettings,
							  navigationRegistry, stateRegistry, linkSender);

		// The table window builder doubles as the window manager's loading window factory, and the
		// main frame is registered under the application session id.
		this.sessionHandler.setLoadingWindowFactory(tableWindowFactory);
		this.sessionHandler.register(SessionId.application(), mainFrame);

		// Network setup
		GameMessageHandler messageHandler =
			new GameMessageHandler(gameData.getNetworkLink(), gameData.getMessageQueue());
		// Both the message handler and the TableManager built around it, through a
		// TableContextManager, are registered with the client context.
		gameData.register(messageHandler);
		gameData.register(
			createInputHandler(gameData, gameSelectionInfo, tableEventListener, factory, prefs,
							   cacheFacade, messageHandler, sessionHandler, activator, connectionFactory,
							   configDefinitions));


		// Diagnostics and idle logout are set up last; startEdtMonitor reads sessionHandler, which
		// is only assigned by this point.
		runStartupChecks(gameData);
		registerAwtListener(gameData);
	}

	/**
	 * Builds the client's SoundPlayer over a new ClipCache, passing the preferences and problem
	 * sink straight through.
	 */
	private SoundPlayer createExecutor(UserPreferences prefs, ProblemSink messageSink)
	{
		return new SoundClipPlayer(
			new ClipCache(), prefs, messageSink);
	}

	/**
	 * One FocusManager serves both the focus event handler factory and the TableWindowBuilder.
	 * Card images are resolved from preferences, configuration and the component builder's layout.
	 */
	private TableWindowFactory createTableBridge(ClientContextView connectionData,
												 UserPreferences preferences, ComponentBuilder factory,
												 ConfigDefinitions configDefinitions, LobbySettings lobbySettings,
												 NavigatorRegistry navigationRegistry, PersistableRegistry stateRegistry,
												 LinkSender linkSender)
	{
		FocusManager focusManager = new FocusManager(preferences, new TimerFocusScheduler());
		FocusEventHandlerFactory eventHandlerFactory = new FocusEventHandlerFactory(focusManager);
		DeckTypeCardImages cardImages = new DeckTypeCardImages(preferences, configDefinitions,
															   factory.getLayout());
		return new TableWindowBuilder(eventHandlerFactory, focusManager, configDefinitions,
									  connectionData.getServerInfo(), cardImages, connectionData, lobbySettings,
									  navigationRegistry, stateRegistry, linkSender, this.applicationScope);
	}

	/**
	 * Lifecycle hooks left empty, since all setup happens in the constructor.
	 */
	public void start() {}
	public void stop() {}

	/**
	 * Does not tear down directly: while initialized is false, it queues a ShutdownTask wrapping
	 * this instance with ShutdownRegistry.
	 */
	public void dispose()
	{
		if (!initialized)
		{
			ShutdownRegistry.addShutdownTask(new ShutdownTask(this));
		}

	}

	/**
	 * Idle logout is set up only when the certificate was accepted; otherwise tableState stays
	 * null. The timer gets the user idle timeout in ms and hears game logic events. The listener
	 * sees AWT events filtered by the mask given as the second argument.
	 */
	private void registerAwtListener(ClientContextView clientContext)
	{
		if (clientContext.getServerInfo().isCertificateAccepted())
		{
			IdleLogoutTimer logoutTimer =
				new IdleLogoutTimer(clientContext.getServerInfo().getUserIdleTimeoutMs(),
									clientContext.getGameLogic());

			this.tableState = new ActivityListener(logoutTimer);

			// The timer receives the game logic at construction and is also added as its listener,
			// so it hears game events in addition to what ActivityListener passes it.
			clientContext.getGameLogic().addListener(logoutTimer);

			// Registering on the default Toolkit lets the listener see AWT events from every
			// window of the application, not only the main frame.
			java.awt.Toolkit.getDefaultToolkit().addAWTEventListener(this.tableState,
																	 ActivityListener.defaultTimeout);
		}
	}

	/**
	 * The two checks are independent. diagnosticsMonitor is set only when EDT diagnostics are on, and it is
	 * started right after being built.
	 */
	private void runStartupChecks(ClientContextView clientContext)
	{
		ClientSettings clientSettings = clientContext.getServerInfo();

		if (clientSettings.isDebugViewLayer())
		{
			startDiagnosticsTimer();
		}

		if (clientSettings.isEdtDiagnosticsEnabled())
		{
			startEdtMonitor(clientSettings, clientContext.getConnection());
			this.diagnosticsMonitor.start();
		}
	}

	/**
	 * Uses both the sessionHandler parameter and this.sessionHandler; when called from the
	 * constructor they are the same WindowManager.
	 */
	private TableManager createInputHandler(ClientContextView connectionData,
										LobbyConnection gameSelectionInfo, TableEventListener tableEventListener,
										ComponentBuilder factory, UserPreferences preferences,
										PreferencesManager cacheFacade, GameMessageHandler messageHandler,
										WindowManager sessionHandler, ActivatableFactory activator,
										ConnectionFactory connectionFactory, ConfigDefinitions configDefinitions)
	{
		// network input handler
		TableContextManager contextHandler =
			new TableContextManager(messageHandler, configDefinitions, connectionData.getNetworkLink(),
									connectionData.getConnection(), factory, connectionData.getServerInfo(),
									connectionData.getMessageBus(), preferences, this.sessionHandler);

		// Each call creates a fresh CallbackFactory and MapCallbackRegistry, so the TableManager
		// owns its own callback registry.
		return new TableManager(connectionData.getNetworkLink().getSettings(), sessionHandler,
								contextHandler, tableEventListener, gameSelectionInfo, connectionFactory,
								connectionData.getNetworkLink(), cacheFacade,
								new CallbackFactory(connectionData.getNetworkLink(), activator),
								new MapCallbackRegistry());
	}

	private void startDiagnosticsTimer()
	{
		// The repeating Swing timer fires ActionTrigger on the event dispatch thread every 1000
		// ms.
		javax.swing.Timer timer =
			new javax.swing.Timer(1000, new ActionTrigger(this));
		timer.setRepeats(true);
		timer.start();
	}

	/**
	 * Reads the EDT thresholds from settings and builds the problem detector and latency monitor
	 * without starting them. The busy counter is registered with the window manager and shared
	 * with the detector. The monitor gets its own single-thread scheduled executor.
	 */
	private void startEdtMonitor(ClientSettings clientSettings, CrashReporter reporter)
	{
		long averageTurnaroundThreshold = clientSettings.getEdtAverageTurnaroundThreshold();
		int sampleWindowMaxSize = clientSettings.getEdtSampleWindowMaxSize();
		int problemsWindowMaxSize = clientSettings.getEdtProblemsWindowMaxSize();
		int problemsPerTimeFrame = clientSettings.getEdtProblemsPerTimeFrame();
		long timeFrameMs = clientSettings.getEdtTimeFrameMs();
		// Passed as the monitor's last constructor argument.
		int savePeriod = (int) TimeUnit.SECONDS.toMillis(1);
		// 1000

		SystemClock clock = new SystemClock();
		EdtBusyCounter busyCounter = new EdtBusyCounter();
		this.sessionHandler.addListener(busyCounter);

		this.sampler = new EdtProblemDetector(clock, problemsWindowMaxSize, problemsPerTimeFrame, timeFrameMs,
										   reporter.getProblemReporter(), busyCounter);
		this.diagnosticsMonitor =
			new EdtLatencyMonitor(new SwingTimerFactory(), sampler, clock,
											   Executors.newSingleThreadScheduledExecutor(), averageTurnaroundThreshold,
											   sampleWindowMaxSize, savePeriod);

		Logger2.getInstance().verbose(this, "Running EDT-diagnostics with params: " +
												 " \nAverageTurnaroundThreshold " + averageTurnaroundThreshold +
												 " \nSampleWindowMaxSize " + savePeriod +
												 " \nNoOfProblemsWindowMaxSize  " + problemsWindowMaxSize +
												 " \nnrOfProblemsPerTimeFrameThreshold " + problemsPerTimeFrame +
												 " \nTimeFrame" + timeFrameMs + " \nsampleInterval" + savePeriod);
	}

	private void registerConverters(MessageProvider messageProvider)
	{
		TournamentStatus.loadTexts(messageProvider);
		BettingType.loadLabels(messageProvider);
		BlindType.loadLabels(messageProvider);
		LevelUpRuleType.loadLabels(messageProvider);
		ReserveResult.initMessages(messageProvider);
		HandRanking.applyLocalization(messageProvider);
		HandDescription.initNullDescription(messageProvider);
		GameType.loadLabels(messageProvider);
	}

	private LobbyController createGameController(FrameContainer mainFrame,
													   LobbyConnection gameSelectionInfo, TableEventListener tableEventListener,
													   BrowserView browser, ComponentBuilder guiFactory,
													   UserPreferences prefs, ClientContextView gameData,
													   ActivatableFactory activator, ConnectionFactory connectionFactory,
													   WindowManager sessionHandler, ConfigDefinitions configDefinitions,
													   LobbySettings lobbySettings, NavigatorRegistry navRegistry,
													   PersistableRegistry stateRegistry, LinkSender linkSender,
													   MilaNiaControllerApi milaNiaController)
	{
		ClientSettings clientSettings = gameData.getServerInfo();
		// Example: window bounds 1200 wide with the divider at 300 give a lobby 900 wide. Copying
		// into a new Dimension keeps the subtraction off the settings' own object.
		Dimension lobbySize = new Dimension(clientSettings.getWindowBounds().getSize());
		lobbySize.width -= lobbySettings.getDividerPosition();
		mainFrame.addFeature(new DimensionFeature(lobbySize));
		// Kept in locals because the LobbyController below must receive the same delegates that
		// were added to the frame.
		LayeredPaneDelegate layeredPane = new LayeredPaneDelegate(false, gameData.getServerInfo());
		mainFrame.addFeature(layeredPane);

		GlassPaneDelegate glassPane = new GlassPaneDelegate(false, gameData.getServerInfo());
		mainFrame.addFeature(glassPane);

		LoginFocusKeysFeature hotkeys = new LoginFocusKeysFeature(gameData.getGameLogic());
		mainFrame.addFeature(hotkeys);

		PanelBuilder panelBuilder =
			new PanelBuilder(gameData.getGameLogic(),
							 gameData.getNetworkLink().getLobbyModels().getLobbySelection(), guiFactory,
							 gameData.getServerInfo());

		// Assigns the field here as well; the constructor assigns it again from the return value.
		this.gameController =
			new LobbyController(gameData, lobbySettings, configDefinitions, gameSelectionInfo,
								 tableEventListener, layeredPane, glassPane, browser, guiFactory, prefs,
								 activator, connectionFactory, sessionHandler, mainFrame, navRegistry,
								 panelBuilder, stateRegistry, linkSender, milaNiaController);

		return this.gameController;
	}

	final void flushEvents()
	{
		// The watchdog is created with the instance, so it is never null here.
		this.eventQueue.check();
	}


	public LobbyController getGameController()
	{
		return this.gameController;
	}
	WindowManager sessionHandler;
	/**
	 * Null unless the server accepted the certificate; see registerAwtListener.
	 */
	ActivityListener tableState;
	/**
	 * Set, together with diagnosticsMonitor, only when EDT diagnostics are enabled; otherwise both
	 * stay null.
	 */
	EdtProblemDetector sampler;
	EdtLatencyMonitor diagnosticsMonitor;
	EdtWatchdog eventQueue = new EdtWatchdog();
	/**
	 * Read only by dispose, which queues a shutdown task while this is false.
	 */
	boolean initialized;
	LobbyController gameController;
	private PreferencesManager cacheFacade;
	private SoundPlayer executor;
	/**
	 * Read by createTableBridge, which is why the constructor assigns it before building the table
	 * side.
	 */
	TimerFactory applicationScope;

}
