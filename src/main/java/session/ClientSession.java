package session;

import app.browser.BrowserView;
import app.chat3.ChatClient;
import app.chat3.ChatClientFactory;
import app.checkpoint.CheckPointWindowFactory;
import app.checkpoint.NamedSource;
import app.checkpoint.SnapshotNameProvider;
import app.client.GameClient;
import app.client3.ClientContext;
import app.client3.ClientContextView;
import app.client4.ClientException;
import app.client4.ClientFactory;
import app.connection.ConnectionFactory;
import app.frame.FrameContainer;
import app.frame.HandlerProvider;
import app.frame.LifecycleComponent;
import app.graphics.LobbyFilterMap;
import app.link.LinkRegistry;
import app.link.LinkSenderImpl;
import app.links.LinkRequestBuilder;
import app.log.LoggerDelegate;
import app.log.Logger2;
import app.log.RedactingLogger;
import app.log.SinkBinding;
import app.log3.ConsoleLoggerFactory;
import app.login3.CompositeLifecycle;
import app.milania.MilaNiaBootstrap;
import app.settings2.ClientSettings;
import applet.config.LobbySettings;
import browserlaunch.BrowserRegistry;
import browserlaunch.ClientEnvironment;
import chat.ChatChannelFactories;
import com.melvanix.gfp.client.GfpClient;
import com.ralvetro.cashgamescontroller.api.MilaNiaControllerFactory;
import crash.report.CrashReporter;
import crash.report.ReportType;
import definitions.ConfigDefinitions;
import eventbus.EventArgumentsFilter;
import eventbus.EventRouter;
import eventbus.EventStreams;
import eventbus.PassThroughWrapper;
import eventbus.ProxyWrapper;
import eventbus.RecordingProxyFactory;
import eventbus.StreamEventWriter;
import lingo.Language;
import net.zalvilix.RequestHandler;
import resource.ResourceLoader;
import taskqueue.Dispatcher;
import text.lingo.LingoLoader;
import time.Clock;
import time.TimeFormatterImpl;
import timers.TimerScheduler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Iterator;
import java.util.zip.GZIPOutputStream;

import javax.swing.SwingUtilities;

/**
 * The session hub shared by the standalone program (PokerSession) and the applet
 * (LauncherInitializer): it builds the client's services in the order they depend on each other,
 * opens the main window with the features the subclass provides and sets the client going.
 */
public abstract class ClientSession {

	/** The chat addon: its key and the GFP service its channels are reached on (as "india" for the india addon). */
	private static final String CHAT_SERVICE = "chat";

	private final ClientSettings settings;
	private final LobbySettings lobbySettings;
	private final BrowserView browser;
	private final ClientEnvironment environment;
	private final BrowserRegistry browserRegistry;

	private ClientContextView context;
	private FrameContainer frame;
	private GameClient client;

	public ClientSession(ClientSettings settings, LobbySettings lobbySettings, BrowserView browser,
			ClientEnvironment environment, BrowserRegistry browserRegistry) {
		this.settings = settings;
		this.lobbySettings = lobbySettings;
		this.browser = browser;
		this.environment = environment;
		this.browserRegistry = browserRegistry;
	}

	/**
	 * Builds everything and starts it; runs on the Swing event thread.
	 */
	public void start() {
		ResourceLoader loader = environment.getPlatform();
		frame = environment.getSession();
		// The text loader sets the current locale, so the provider must be the environment's first.
		Language.setProvider(environment.getLauncher());

		LingoLoader lingo = new LingoLoader(loader, settings);
		lingo.load();
		ConfigDefinitions model = lingo.getConfiguration().getModel();

		CrashReporter crashReporter = new CrashReporter(settings.getExceptionReportUrl(), settings.isHttpErrorReporting(),
				settings.getClientCode(), null, settings);
		NamedSource recordName = new SnapshotNameProvider(settings, new Clock(), new TimeFormatterImpl());
		ProxyWrapper wrapper = createProxyWrapper(recordName);
		GfpClient gfpClient = createGfpClient(crashReporter);

		LinkRegistry linkRegistry = new LinkRegistry();
		RequestHandler requestHandler = browserRegistry.createChain();
		ClientContext clientContext = new ClientContext(settings, loader, lingo.getTextStore(), lingo.getLinkConfigLoader(),
				new LobbyFilterMap(model), environment.getStorage(), wrapper, gfpClient, crashReporter, requestHandler,
				linkRegistry);
		context = clientContext;

		initializeContext(context);
		initializeClient(context);

		LinkRequestBuilder linkRequests = new LinkRequestBuilder(context.getGameLogic(), settings.getClientCode(),
				settings.getLanguage());
		MilaNiaBootstrap bootstrap = new MilaNiaBootstrap(frame, context, client.getGameState(),
				client.getTableActions(), browser, client.getAppState(), createChatChannels(gfpClient), model,
				lobbySettings, new LinkSenderImpl(client.getConnector(), linkRegistry, requestHandler, linkRequests),
				MilaNiaControllerFactory.create(gfpClient));
		client.registerListener(bootstrap);

		for (Iterator it = createHandlerProvider(context, frame, bootstrap).getHandlers().iterator(); it.hasNext();) {
			LifecycleComponent feature = (LifecycleComponent) it.next();
			frame.addFeature(feature);
		}
		frame.open();

		// The skin archive loads in the background; the lobby waits for the model's loading info.
		Thread configLoader = new Thread(new app.loader.ResourceLoader(loader, lingo.getConfiguration(),
				context.getNetworkLink().getCurrentSeat()), "config-loader");
		configLoader.setDaemon(true);
		configLoader.start();

		// Starting the client posts the start event, on which the login flow leaves its pre-start state.
		client.start();
		initialize();
		focusApplet();
		new CheckPointWindowFactory().open(recordName.getName(), wrapper).show();
	}

	/**
	 * Provides the features of the main window.
	 */
	protected abstract HandlerProvider createHandlerProvider(ClientContextView context, FrameContainer frame,
			MilaNiaBootstrap bootstrap);

	/**
	 * Runs once the context exists, before the client is created. By default failures that reach
	 * no handler go to the crash reporter; a standalone program keeps its own handler.
	 */
	protected void initializeContext(ClientContextView context) {
		Thread.setDefaultUncaughtExceptionHandler(context.getConnection().getSender(ReportType.APPLICATION));
	}

	/**
	 * Creates the game client.
	 */
	protected void initializeClient(ClientContextView context) {
		createGameClient();
	}

	/**
	 * Runs once the window is open and the client started. The client's start event has begun the
	 * login; a start-up feature among the window's features begins it again each time the window
	 * is started (app/frame/StartupFeature), so the window is not started here.
	 */
	protected void initialize() {
	}

	/**
	 * Gives the main window the keyboard focus.
	 */
	protected void focusApplet() {
		frame.getFrame().requestFocus();
	}

	/**
	 * Creates the session's game client; the session keeps it.
	 */
	protected GameClient createGameClient() {
		client = new GameClient(context, new CompositeLifecycle());
		return client;
	}

	public GameClient getSessionContext() {
		return client;
	}

	/**
	 * rerunner.state "record" writes the wrapped calls that carry events (not the listener
	 * registrations) to the rerunner file (gzipped), "replay"
	 * routes the calls read back from it; otherwise calls pass straight through.
	 */
	private ProxyWrapper createProxyWrapper(NamedSource recordName) {
		if (settings.isPersistent()) {
			try {
				final StreamEventWriter writer = new StreamEventWriter(EventStreams.openWriter(new GZIPOutputStream(
						new FileOutputStream(recordName.getName()))));
				// The gzipped file is complete only once closed: the recording ends with the program.
				Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
					public void run() {
						writer.close();
					}
				}, "rerunner-close"));
				return new RecordingProxyFactory(writer, new EventArgumentsFilter());
			} catch (IOException e) {
				throw new RuntimeException("Cannot write the rerunner file " + recordName.getName(), e);
			}
		}
		if (settings.isUnnamed()) {
			return new EventRouter();
		}
		return new PassThroughWrapper();
	}

	private GfpClient createGfpClient(CrashReporter crashReporter) {
		InetSocketAddress address = new InetSocketAddress(settings.getServerHost(), settings.getServerPort());
		try {
			return ClientFactory.createClient(address,
					new SinkBinding(new RedactingLogger(crashReporter.getSender(ReportType.GENERIC))));
		} catch (ClientException e) {
			throw new RuntimeException("Cannot create the game server client for " + address, e);
		}
	}

	/**
	 * The chat channels ride on the game connection; their events reach the UI on the event thread.
	 */
	private ConnectionFactory createChatChannels(GfpClient gfpClient) {
		ChatClient chatClient = ChatClientFactory.createChatClient(CHAT_SERVICE, CHAT_SERVICE, gfpClient,
				new ConsoleLoggerFactory());
		return new ChatChannelFactories(new LoggerDelegate(Logger2.getInstance()), new TimerScheduler(), chatClient,
				settings.getChatHistorySize()).create(new EdtDispatcher());
	}

	/**
	 * Runs each task on the Swing event thread.
	 */
	private static class EdtDispatcher implements Dispatcher {
		public void submit(Runnable task) {
			SwingUtilities.invokeLater(task);
		}
	}
}
