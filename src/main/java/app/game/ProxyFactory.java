/*
 * Builds the client's proxies and services from one shared client, the send and receive buses, two
 * schedulers and the settings objects. Construction subscribes the client to the supported
 * protocol versions. The factory keeps the india proxy, application proxy and session handler it
 * creates and injects them into later products, so createIndiaProxy must run before
 * createApplicationProxy, and createApplicationProxy before the room, table, tour and SNG session
 * methods, which would otherwise receive null fields. The remaining create methods each wrap the
 * shared client, buses or settings in a new object and store nothing.
 */
package app.game;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import app.notes.BackoffSchedule;
import crash.report.CrashReporter;
import crash.report.ExceptionReporter;
import crash.report.ReportType;
import messaging.EventBus;
import app.eventlog.EventLogFactory;
import app.eventlog.PlayerEventLogger;
import game.rules.GameType;
import handshake.HandshakeCommand;
import handshake.HandshakeService;
import handshake.HandshakeServiceFactory;
import app.http.HttpRequestSender;
import app.links.LinkConfigLoader;
import app.links.LinkCredentials;
import app.links.LinkService;
import welremex.LobbyService;
import app.log.LoggerAdapter;
import app.log.LoggerBinding;
import lingo.MessageProvider;
import app.persist.PlayerNotesController;
import app.selection.RequestService;
import app.persist.PlayerNotesServiceFactory;
import app.persist.PlayerNotesWrapperFactory;
import app.settings3.SettingsAdapter;
import garvelor.RegistrationService;
import app.lobby5.LobbyId;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import app.calnezo.CalneZoSession;
import app.settings.SettingsBackedStorage;
import app.settings.SettingsStores;
import session.supervisor.SupervisorManager;
import scheduler.TaskQueue;
import time.Clock;
import auth.token.TokenProvider;
import auth.token.TokenProviderAdapter;
import auth.token.TokenServiceClient;
import common.Assert;

class ProxyFactory {
    private com.melvanix.gfp.client.GfpClient client;
	private EventBus receiveBus;
	private EventBus sendBus;
	private ApplicationProxy applicationProxy;
	private IndiaProxy indiaProxy;
	private LobbyService sessionHandler;
	private ScheduledExecutorService scheduler;
	private LinkCredentials settings;
	private CrashReporter serializerFactory;
	private MessageProvider connectionHelper;
	private LinkConfigLoader authProvider;
	private app.client2.ClientUserInfo serviceProvider;

	private final ClientSettings gameContext;
	private ScheduledExecutorService reconnectScheduler;

	ProxyFactory(com.melvanix.gfp.client.GfpClient client, EventBus sendBus, EventBus receiveBus,
			 ScheduledExecutorService scheduler, ScheduledExecutorService reconnectScheduler,
			LinkCredentials settings,
			CrashReporter serializerFactory,
			MessageProvider connectionHelper, LinkConfigLoader authProvider,
			ClientSettings gameContext, app.client2.ClientUserInfo serviceProvider)
	{
		this.sendBus = sendBus;
		this.receiveBus = receiveBus;
		this.scheduler = scheduler;
		this.reconnectScheduler = reconnectScheduler;
		this.settings = settings;
		this.serializerFactory = serializerFactory;
		this.connectionHelper = connectionHelper;
		this.authProvider = authProvider;
		this.gameContext = gameContext;
		this.serviceProvider = serviceProvider;
		this.client = client;
		client.subscribe(createVersionList());		
	}
	
	/**
	 * Raw list of ProtocolVersion, one entry per product short name.
	 */
	Collection createVersionList() {
		// The raw list matches the raw Collection return type; each entry is the client
		// ProtocolVersion, not the app.payment2 one.
		List l = new ArrayList();
		l.add(createVersionInfo("table","1.10.13_3"));
		l.add(createVersionInfo("tour", "2.11.0_132"));
		l.add(createVersionInfo("sng", "1.3.2_31"));
		return l;
	}
	
	com.melvanix.gfp.client.ProtocolVersion createVersionInfo(String shortName, String version)	{
		// The dot is written as a character class because split takes a regex; "1.10.13_3" splits
		// into "1", "10" and "13_3", giving major 1 and minor 10, and everything after the second
		// dot is dropped.
		String[] values = version.split("[.]");
		// A version without a dot fails here with ArrayIndexOutOfBoundsException on the next line,
		// and a non-numeric part with NumberFormatException.
		int major = Integer.valueOf(values[0]);
		int minor = Integer.valueOf(values[1]);
		return new com.melvanix.gfp.client.ProtocolVersion(shortName, major, minor);
	}
	
	public ApplicationProxy createApplicationProxy(ProxyManager2 proxyManager, Clock clock) {
		// The application proxy is built around the india proxy, so createIndiaProxy has to be
		// called first; otherwise the assertion stops here.
		Assert.assertTrue(indiaProxy != null, "Not possible to create applicationProxy with null indiaProxy");
		// The field is assigned before createRequestContext runs, because that method passes
		// applicationProxy into the ApplicationFactory.
		applicationProxy = new ApplicationProxy(
				client,
				sendBus,
				receiveBus,
				indiaProxy,
				proxyManager,
				serializerFactory,
				connectionHelper,
				gameContext, clock);
		ApplicationFactory factory = createRequestContext();
		// This session handler is stored and reused by every room, table, tour and SNG proxy
		// created afterwards.
		sessionHandler = factory.createSessionHandler();
		applicationProxy.setLobby(sessionHandler);
		return applicationProxy;
	}

	public LobbyProxy createRoomProxy(LobbyId roomId, List rooms) {
		return new LobbyProxy(
				roomId,
				rooms,
				sessionHandler,
				sendBus,
				receiveBus,
				applicationProxy);
	}

	public ConnectionEventListener createTableSession(long sessionId, boolean isObserver, long archiveId, GameType gameType, ProxyListener listener) {
		GameProxy proxy = new GameProxy(sessionId, sessionHandler, isObserver, archiveId, gameType, sendBus, receiveBus, listener, applicationProxy);
		// The application proxy is registered as listener before notifyConnected is called, so it
		// is already attached when that notification is made.
		proxy.addListener(applicationProxy);
		proxy.notifyConnected();
		return proxy;
	}

	public PartitionProxy createTourSession(long sessionId, ProxyListener listener) {
		PartitionProxy t = new PartitionProxy(sessionId, sessionHandler, sendBus, receiveBus, listener, applicationProxy, applicationProxy);
		t.addListener((ProxyListener) applicationProxy);
		t.notifyConnected();
		return t;
	}

	public CalneZoSession createSngSession(ProxyListener listener, SessionId handle) {
		CalneZoSession sng = new CalneZoSession(sendBus, receiveBus, listener, sessionHandler, handle);
		sng.addListener(applicationProxy);
		sng.notifyConnected();
		return sng;
	}

	public IndiaProxy createIndiaProxy(ProxyListener listener) {
		indiaProxy = new IndiaProxy(
				client,
				sendBus,
				receiveBus,
				listener,
				serializerFactory,
				gameContext.size()
		);
		return indiaProxy;
	}
	
	public ProxyServices createRequestSender() {
		// The sender and its HTTP transport reference each other: the sender starts with a null
		// transport, the HTTP sender takes it as its result listener, and setMessageSender closes
		// the loop before the sender is returned.
		GameRequestSender gameRequestSender = new GameRequestSender(null, sendBus);
		HttpRequestSender httpRequestSender = new HttpRequestSender(client, gameRequestSender);
		gameRequestSender.setMessageSender(httpRequestSender);
		return gameRequestSender;
	}

	public ProxyServices createAccountService() {
		return new TicketObserver(client, sendBus);
	}
	
	public RegistrationService createRegistrationService() {
		return new RegistrationService(client, sendBus, connectionHelper, gameContext);
	}
	
	public ProxyServices createRoomService() {
		return new SupervisorManager(client, sendBus, scheduler, gameContext);
	}
	
	public ProxyServices createSessionService() {
		TokenProvider provider = new TokenProviderAdapter(gameContext, authProvider);
		// Without a ready token the session service falls back to a StaticProxy instead of a token
		// client.
		if (provider.isReady()) {
			String token = provider.getToken();
			return new TokenServiceClient(token, gameContext.getClientCode(), sendBus, gameContext, authProvider);
		} else {
			return new StaticProxy();
		}
	}

	public ProxyServices createFindService() {
		HandshakeServiceFactory factory = new HandshakeServiceFactory(
				gameContext.isHandshakeEnabled(),
				settings,
				authProvider,
				gameContext.getClientCode(),
				gameContext.getLanguage()
		);
		HandshakeService service = factory.createHandshakeService();
		return new HandshakeCommand(service, sendBus);
	}
	
	public ProxyServices createTicketService() {
		// The settings may be replaced by a wrapper depending on the client settings; the
		// controller receives whichever object comes back.
		LinkCredentials actual = PlayerNotesWrapperFactory.wrapIfNeeded(settings, gameContext);
		RequestService service = new PlayerNotesServiceFactory(gameContext, authProvider).createService();
		return new PlayerNotesController(actual,
				serviceProvider,
				sendBus,
				service,
				new TaskQueue(reconnectScheduler, new BackoffSchedule()),
				gameContext
		);
	}

	public ProxyServices createSettingsService() {
		// Uses the reconnect scheduler rather than the general one.
		return new LinkService(sendBus, reconnectScheduler, authProvider);
	}
	
	public SettingsAdapter createPreferencesStore()	{
		// Preferences are stored per client code in "preferences.properties".
		SettingsBackedStorage storage = new SettingsBackedStorage(
				SettingsStores.createTrimmingStore(),
				gameContext.getClientCode(), "preferences.properties");
		return new SettingsAdapter(storage, sendBus);
	}

	public PlayerEventLogger createStatsReporter() {
		EventLogFactory factory = new EventLogFactory();
		return factory.createLogger(client, sendBus);
	}

    public EventBus getSendBus() {
        return sendBus;
    }

	private ApplicationFactory createRequestContext() {
		// The factory's logging is bound to the GENERIC report sender through LoggerAdapter and
		// LoggerBinding.
		ExceptionReporter sender = serializerFactory.getSender(ReportType.GENERIC);
		LoggerAdapter adapter = new LoggerAdapter(sender);
		LoggerBinding binding = new LoggerBinding(adapter);
		return new ApplicationFactory(binding, applicationProxy, client);
	}

}
