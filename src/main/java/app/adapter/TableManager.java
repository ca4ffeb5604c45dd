/*
 * Builds and wires a client's table, lobby, waiting-list and subscription components in its
 * constructor. It then registers their message handlers on the global event bus under session
 * keys: application, table, partition, upbound, waiting list, and supervisor when that service is
 * enabled. Many collaborators are handed the table-local bus instead. The constructor order is
 * load-bearing, because subscriptionRegistry, gameService, tableActions, registry, solneNoWriter
 * and executor are read by helpers called later in the same constructor. start and stop do
 * nothing, and dispose releases everything once and clears the fields.
 */
package app.adapter;

import app.client2.GameModel;
import app.client2.LobbyModel;
import app.client2.LobbyModels;
import app.client2.TourRegistrationManager;
import app.client3.ClientContextView;
import app.callbacks2.NoOpCallbacks;
import app.controller.ClientEventHandler;
import app.eventlog.EventLogFactory;
import app.solneno.AsyncSolneNoWriter;
import app.solneno.TournamentWriterFactory;
import app.heartbeat.HeartBeatService;
import app.link.LinkRegistry;
import app.links.LinkRequestBuilder;
import app.links.LinkServerClient;
import app.limit.SelfLimitScheduler;
import app.lobby.actions.InterestUpdater;
import app.lobby.actions.LobbyActionsImpl;
import app.lobby.actions.LobbySubscriptionRegistry;
import app.lobby.actions.LobbySwitcher;
import app.lobby5.LobbyConnection;
import app.lobby5.LobbyId;
import app.lobby9.LobbyRequestHandler;
import app.login3.AuthenticationInfoBuilder;
import app.login3.Lifecycle;
import messaging.DefaultEventSubscriber;
import messaging.EventBus;
import messaging.SettingsHolder;
import app.ixviren.TorraTroPresenter;
import app.valrinia.TorraTroController;
import app.registration3.RegistrationStateHandler;
import app.requests.TableActions;
import app.requests.TableServiceImpl;
import app.session.supervisor.SupervisorMessageHandler;
import app.settings2.ClientSettings;
import auth.token.TokenProviderAdapter;
import connection.ConnectionFactory;
import crash.report.CrashReporter;
import data.history.EventLog;
import game.context.GameStateView;
import game.rules.TableEventListener;
import valrinia.TorraTroBuilder;
import valrinia.TorraTroMode;
import register.requests.RegisterRequestHandler;
import app.sessions.SessionId;
import sslhttp.HttpRequestFactory;
import subscription.LobbySubscriptionService;
import subscription.SubscriptionService;
import timers.SwingTimerFactory;
import timers.SystemClock;
import waitinglist.WaitingListController;
import waitinglist.WaitingListManager;
import waitinglist.WaitingListModelUpdater;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TableManager implements Lifecycle
{

	/**
	 * listener and sessionListener are registered under the application key, tournamentListener
	 * under the table key and messageHandler under the partition key; dispose nulls all four.
	 */
	private ClientEventHandler listener;
	private TableMessageHandler sessionListener;
	private MessageDispatcher tournamentListener;
	private TableMessageHandler2 messageHandler;
	private EventBus eventBus;
	private LobbyConnection gameService;
	private TableEventListener tableActions;
	/**
	 * Built from the server's HTTP service delay and given the table-local queue; shared with the
	 * session listener, the ClientEventHandler and its LobbySwitcher.
	 */
	private RegistrationPoller registry;
	private boolean closed;
	private AsyncSolneNoWriter solneNoWriter;
	/**
	 * Single-thread executor shared by the tournament writer factory and the heartbeat service;
	 * shut down in dispose.
	 */
	private ExecutorService executor;
	private LobbySubscriptionRegistry subscriptionRegistry;
	private WaitingListManager waitingLists;
	private HeartBeatService heartBeat;

	public TableManager(EventBus globalQueue, EventBus tableLocalQueue, AuthenticationInfoBuilder loginStrategy,
						AsyncSolneNoWriter writer, ClientContextView clientContext, ConnectionFactory connectionFactory,
						LinkRegistry linkRegistry)
	{
		// Only the global bus is kept in a field; the table-local bus is passed to collaborators
		// and not stored.
		eventBus = globalQueue;
		registry = new RegistrationPoller(clientContext.getServerInfo().getHttpServiceDelay());
		registry.setMessageQueue(tableLocalQueue);
		eventBus.register(new DefaultEventSubscriber());
		GameStateView gameState = clientContext.getHandler();
		GameModel gameModel = clientContext.getNetworkLink();
		// Kept as a field so dispose can reset it; built from the network link's display model.
		waitingLists = new WaitingListManager(tableLocalQueue, clientContext.getNetworkLink().getDisplayModel());
		WaitingListController waitingListController = new WaitingListController(waitingLists, gameState);
		subscriptionRegistry = new LobbySubscriptionRegistry(tableLocalQueue);
		// Runs before gameService is built, so the four lobby subscription services are already in
		// subscriptionRegistry when LobbyActionsImpl receives it; the returned list is reused by
		// initHandlers at the end.
		List list = createGames(tableLocalQueue, clientContext);
		gameService = new LobbyActionsImpl(gameState, tableLocalQueue, loginStrategy, clientContext.getNetworkLink(),
											  clientContext.getServerInfo(), new TokenProviderAdapter(
				clientContext.getServerInfo(), clientContext.getDispatcher()), clientContext.getGameLogic(),
											  clientContext.getTimer(), subscriptionRegistry, waitingListController,
											  new RegisterRequestHandler(gameModel));
		// Stored before createListener, which hands solneNoWriter to TableServiceImpl.
		solneNoWriter = writer;
		// AdapterFactory, TorraTroController and createListener all take tableActions, so it is
		// assigned ahead of them.
		tableActions = new TableActions(clientContext.getNetworkLink(), tableLocalQueue, clientContext.getServerInfo(),
			clientContext.getObservers());
		// Enum.valueOf throws IllegalArgumentException when the configured strategy names no
		// TorraTroMode constant, and NullPointerException when it is null, so a bad setting
		// aborts construction.
		TorraTroMode mode =
			TorraTroMode.valueOf(clientContext.getServerInfo().getTorraTroTableSelectionStrategy());
		TorraTroBuilder builder =
			new TorraTroBuilder(gameState, mode, clientContext.getTimer(), gameModel);
		LobbyModels lobbyModels = clientContext.getNetworkLink().getLobbyModels();
		// The controller takes gameService and tableActions, and the presenter takes gameService
		// and this controller, so all of them are built in this order.
		TorraTroController controller = new TorraTroController(builder, gameService, tableActions,
			clientContext.getMessageQueue(), gameModel, new NoOpCallbacks(),clientContext.getListeners());
		TorraTroPresenter torraTro =
			new TorraTroPresenter(lobbyModels, gameService, controller);
		clientContext.getNetworkLink().setSettings(torraTro);
		clientContext.getRegistry().setMessageQueue(tableLocalQueue);
		// Created here because createListener reads the executor field for its
		// TournamentWriterFactory; assigning it later would pass null.
		executor = Executors.newSingleThreadExecutor();
		// One AdapterFactory is shared by the ClientEventHandler, the MessageDispatcher,
		// TableMessageHandler2 and TableEventHandler, so every keyed handler wraps messages
		// through the same factory.
		AdapterFactory adapterFactory =
			new AdapterFactory(clientContext.getListeners(), clientContext.getNetworkLink(),
				clientContext.getConnection(), clientContext.getMessageQueue(),
				clientContext.getMessageBus(), tableActions);
		// createListener reads gameService, registry, solneNoWriter, tableActions and executor
		// from fields, all assigned above.
		listener = createListener(clientContext, torraTro, adapterFactory, connectionFactory, linkRegistry);
		// Needs the registry field, assigned at the start of the constructor.
		sessionListener = createSessionListener(tableLocalQueue, clientContext);
		// The presenter is passed for two parameters.
		tournamentListener =
			new MessageDispatcher(tableLocalQueue, clientContext.getNetworkLink(), torraTro, torraTro,
				adapterFactory, clientContext.getObservers(), clientContext.getStateHandler());
		messageHandler = createMessageHandler(globalQueue, tableLocalQueue, clientContext, adapterFactory,
			connectionFactory);
		TableEventHandler eventHandler = new TableEventHandler(adapterFactory);
		// Each key wraps a SessionId; dispose later builds fresh holders from the same SessionId
		// values to unregister them.
		SettingsHolder applicationKey = new SettingsHolder(SessionId.application());
		eventBus.register(applicationKey, listener);
		eventBus.register(applicationKey, sessionListener);
		// Three handlers share the application key: the client event handler, the session listener
		// and the network link's table manager.
		eventBus.register(applicationKey, clientContext.getNetworkLink().getTableManager());
		SettingsHolder tableKey = new SettingsHolder(SessionId.table());
		eventBus.register(tableKey, tournamentListener);
		SettingsHolder partitionKey = new SettingsHolder(SessionId.partition());
		eventBus.register(partitionKey, messageHandler);
		SettingsHolder upboundKey = new SettingsHolder(SessionId.indiaUpboundDataAdapter());
		eventBus.register(upboundKey, eventHandler);
		LobbyRequestHandler lobbyHandler = new LobbyRequestHandler(gameModel);
		// Two handlers share the waiting-list key, each registered with its own holder: the lobby
		// request handler and the updater for the display and lobby models.
		eventBus.register(new SettingsHolder(SessionId.waitingList()), lobbyHandler);
		eventBus.register(new SettingsHolder(SessionId.waitingList()), new WaitingListModelUpdater(gameModel.getDisplayModel(), gameModel.getLobbyModels()));
		// Only with the supervisor service, one supervisor handler is added under the table and partition keys
		// as well as its own key, so it receives the same traffic as tournamentListener and
		// messageHandler plus supervisor messages.
		if (clientContext.getServerInfo().isSupervisorServiceEnabled())
		{
			SettingsHolder supervisorKey = new SettingsHolder(SessionId.sessionSupervisor());
			SupervisorMessageHandler handler = new SupervisorMessageHandler(tableLocalQueue, clientContext.getNetworkLink());
			eventBus.register(tableKey, handler);
			eventBus.register(supervisorKey, handler);
			eventBus.register(partitionKey, handler);
		}
		// The link server client and request builder are used only by the heartbeat service below.
		LinkServerClient linkServer = new LinkServerClient(clientContext.getDispatcher(), new HttpRequestFactory());
		LinkRequestBuilder requestBuilder = new LinkRequestBuilder(clientContext.getGameLogic(),
			clientContext.getServerInfo().getClientCode(), clientContext.getServerInfo().getLanguage());
		// Receives the shared executor and a config built from this manager while its constructor
		// is still running.
		heartBeat = new HeartBeatService(clientContext.getGameLogic(), new SwingTimerFactory(), executor,
			linkServer, requestBuilder, new HeartbeatConfig(this, clientContext));
		LobbyModel lobbyModel = gameState.getOptions();
		// Attaches a RegistrationStateHandler, given the table-local queue, as a listener on the
		// registration manager of the lobby options model.
		registerHandler(lobbyModel.getRegistrations(), lobbyModel, tableLocalQueue);
		// Runs last, once every keyed handler is on the global bus.
		initHandlers(clientContext, list, globalQueue, tableLocalQueue);
	}

	/**
	 * Builds an event log sink whose pipeline is on the table-local queue, then sends one event
	 * followed by events for the subscription services from createGames, each call given the
	 * global queue.
	 */
	private void initHandlers(ClientContextView clientContext, List list, EventBus globalQueue,
							  EventBus tableLocalQueue)
	{
		EventLogFactory log = new EventLogFactory();
		EventLog eventLog = log.createSink(log.createPipeline(tableLocalQueue), clientContext, globalQueue);
		log.sendEvent(eventLog, clientContext, globalQueue);
		log.sendEvents(eventLog, clientContext, globalQueue, list);
	}

	/**
	 * Every subscription service gets the shared interest updater and is registered in
	 * subscriptionRegistry under its own lobby id, so subscriptionRegistry must already be set.
	 */
	private List createGames(EventBus tableLocalQueue, ClientContextView clientContext)
	{
		InterestUpdater interestUpdater =
			new InterestUpdater(subscriptionRegistry, clientContext.getNetworkLink().getLobbyModels().getLobbyModel());
		List list =
			createGameSessions(tableLocalQueue, clientContext.getConnection(), clientContext.getServerInfo());
		// The list is raw, so each element is cast; createGameSessions adds only
		// SubscriptionService values.
		for (Iterator iterator = list.iterator(); iterator.hasNext(); )
		{
			SubscriptionService service = (SubscriptionService) iterator.next();
			service.addListener(interestUpdater);
			subscriptionRegistry.registerSubscriptionService(service.getLobby(), service);
		}
		return list;
	}

	private List createGameSessions(EventBus tableLocalQueue, CrashReporter reporter,
									ClientSettings clientSettings)
	{
		// List order is cash games, quick seat, waiting lists, scheduled tournaments; createGames
		// registers them and initHandlers receives them in this order.
		List list = new ArrayList();
		list.add(createTalroTix(tableLocalQueue, reporter, clientSettings));
		list.add(createTorraTro(tableLocalQueue, reporter, clientSettings));
		list.add(createWaitingList(tableLocalQueue, reporter, clientSettings));
		list.add(createTournament(tableLocalQueue, reporter, clientSettings));
		return list;
	}

	/**
	 * All four services share the subscription cache expiry but differ in the cache size: the
	 * tournament size here, sit-and-go for waiting lists, TorraTro for quick seat, TalroTix for cash games.
	 * Each gets its own clock and timer factory.
	 */
	private SubscriptionService createTournament(EventBus tableLocalQueue,
		CrashReporter reporter, ClientSettings clientSettings)
	{
		return new LobbySubscriptionService(tableLocalQueue, LobbyId.SCHEDULED_TOURNAMENTS,
			clientSettings.getTournamentCacheSize(), clientSettings.getSubscriptionCacheExpiryMs(), new SystemClock(),
			new SwingTimerFactory(), reporter);
	}

	private SubscriptionService createWaitingList(EventBus tableLocalQueue,
		CrashReporter reporter, ClientSettings clientSettings)
	{
		return new LobbySubscriptionService(tableLocalQueue, LobbyId.WAITING_LISTS, clientSettings.getSitAndGoCacheSize(),
			clientSettings.getSubscriptionCacheExpiryMs(), new SystemClock(), new SwingTimerFactory(), reporter);
	}

	private SubscriptionService createTorraTro(EventBus tableLocalQueue, CrashReporter reporter,
		ClientSettings clientSettings)
	{
		return new LobbySubscriptionService(tableLocalQueue, LobbyId.QUICK_SEAT, clientSettings.getTorraTroCacheSize(),
			clientSettings.getSubscriptionCacheExpiryMs(), new SystemClock(), new SwingTimerFactory(), reporter);
	}

	private SubscriptionService createTalroTix(EventBus tableLocalQueue, CrashReporter reporter,
											   ClientSettings clientSettings)
	{
		return new LobbySubscriptionService(tableLocalQueue, LobbyId.CASH_GAMES, clientSettings.getTalroTixCacheSize(),
			clientSettings.getSubscriptionCacheExpiryMs(), new SystemClock(), new SwingTimerFactory(), reporter);
	}

	/**
	 * TableMessageHandler2's Clock parameter receives the client context's message bus, and the
	 * global and table-local queues are passed in that order.
	 */
	private TableMessageHandler2 createMessageHandler(EventBus globalQueue, EventBus tableLocalQueue,
													  ClientContextView clientContext, AdapterFactory adapterFactory,
													  ConnectionFactory connectionFactory)
	{
		return new TableMessageHandler2(clientContext.getNetworkLink(), globalQueue, tableLocalQueue, adapterFactory,
			clientContext.getMessageBus(), connectionFactory, clientContext.getObservers(), clientContext.getStateHandler());
	}

	/**
	 * Uses the registry field, so it must be called after registry is assigned.
	 */
	private TableMessageHandler createSessionListener(EventBus tableLocalQueue,
													  ClientContextView clientContext)
	{
		return new TableMessageHandler(clientContext.getNetworkLink(), clientContext.getTimer(),
			clientContext.getHandler().getOptions(), registry, clientContext
			.getMessageQueue(), tableLocalQueue, clientContext.getListeners());
	}

	/**
	 * Reads executor, solneNoWriter, gameService, registry and tableActions from fields; the
	 * LobbySwitcher built here shares gameService and registry with the returned handler.
	 */
	private ClientEventHandler createListener(ClientContextView clientContext, TorraTroPresenter torraTro,
											  AdapterFactory adapterFactory, ConnectionFactory connectionFactory,
											  LinkRegistry linkRegistry)
	{
		TournamentWriterFactory writerFactory =
			new TournamentWriterFactory(clientContext.getNetworkLink(), clientContext.getServerInfo(), executor);
		TableServiceImpl tableService = new TableServiceImpl(clientContext.getNetworkLink(), solneNoWriter,
			writerFactory);
		LobbySwitcher switcher =
			new LobbySwitcher(gameService, registry, clientContext.getNetworkLink().getLobbyModels());
		return new ClientEventHandler(clientContext.getRegistry(), registry, clientContext.getGameLogic(),
				clientContext.getNetworkLink(), clientContext.getTimer(), clientContext.getServerInfo(),
				tableService, torraTro, new SelfLimitScheduler(clientContext.getNetworkLink()
				.getClientUserInfo()), clientContext.getTableModel(), adapterFactory,
				connectionFactory, clientContext.getObservers(), clientContext.getStateHandler(), switcher, tableActions, gameService, linkRegistry);
	}

	/**
	 * The handler is added as a listener and kept nowhere else, so dispose does not remove it.
	 */
	private void registerHandler(TourRegistrationManager registrationManager, LobbyModel lobbyModel, EventBus eventQueue)
	{
		RegistrationStateHandler rsh = new RegistrationStateHandler(lobbyModel, eventQueue);
		registrationManager.addListener(rsh);
	}

	/**
	 * All setup happens in the constructor and all teardown in dispose, so start and stop are
	 * empty.
	 */
	public void start()
	{
	}

	public void stop()
	{
	}

	/**
	 * Guarded by closed, so a second call does nothing. The heartbeat is shut down before the
	 * executor it was given; ExecutorService.shutdown lets already submitted tasks finish and
	 * accepts no new ones. The handlers registered under session keys leave the global bus.
	 * Afterwards the getters below return null.
	 */
	public void dispose()
	{
		// closed is set only after every step below, so if a step throws, closed stays false and a
		// later call starts the teardown again from the first step.
		if (!closed)
		{
			heartBeat.shutdown();
			tableActions.dispose();
			subscriptionRegistry.startAllSubscriptions();
			waitingLists.reset();
			gameService.dispose();
			solneNoWriter.close();
			executor.shutdown();
			eventBus.unregister(new SettingsHolder(SessionId.application()));
			eventBus.unregister(new SettingsHolder(SessionId.table()));
			eventBus.unregister(new SettingsHolder(SessionId.partition()));
			eventBus.unregister(new SettingsHolder(SessionId.indiaUpboundDataAdapter()));
			eventBus.unregister(new SettingsHolder(SessionId.waitingList()));
			eventBus.unregister(new SettingsHolder(SessionId.sessionSupervisor()));
			listener = null;
			sessionListener = null;
			tournamentListener = null;
			messageHandler = null;
			eventBus = null;
			gameService = null;
			tableActions = null;
			registry = null;
			closed = true;
		}
	}

	/**
	 * Returns the LobbyActionsImpl built in the constructor, typed as LobbyConnection.
	 */
	public LobbyConnection getGameService()
	{
		return gameService;
	}

	/**
	 * Returns the TableActions instance, typed as TableEventListener.
	 */
	public TableEventListener getTableActions()
	{
		return tableActions;
	}

}
