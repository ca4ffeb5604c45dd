/*
 * Builds and holds the shared services for one client: a reporting wrapper around a single-thread
 * scheduled executor, a bus obtained from the shell, a message sender on that executor, the
 * authentication builder, an async writer sized from server settings and a connection manager fed
 * by the message sender. The constructor creates them in dependency order, so the executor exists
 * before the message sender and the sender before the connection manager. createLoginSession and
 * createMainSession build a new ProxyManager or TableManager on each call and hand both the same
 * instances.
 */
package app.client;

import app.adapter.TableManager;
import app.client3.ClientContextView;
import app.game.ProxyManager;
import app.solneno.AsyncSolneNoWriter;
import app.link.LinkRegistry;
import app.login3.AuthenticationInfoBuilder;
import messaging.EventBus;
import bus.EventBusFactory;
import bus.MessageSender;
import bus.ReportingScheduledExecutor;
import com.melvanix.gfp.client.GfpClient;
import config.KeyProvider;
import connection.ConnectionManager;
import crash.report.CrashReporter;
import crash.report.ReportType;
import resource.ResourceLoader;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Service container and factory for the core client services.
 */
public class ClientServices {
    /**
     * Wraps a single-thread scheduler and is shared with the message sender and with every
     * ProxyManager created here.
     */
    private ScheduledExecutorService scheduler;
    private EventBus connector;
    private MessageSender messageSender;
    private AuthenticationInfoBuilder sessionManager;
    private AsyncSolneNoWriter endpointRegistry;
    private ClientContextView context;
    private CrashReporter settings;
    private GfpClient clientConfig;
    private ConnectionManager statusTracker;
    private LinkRegistry dialogManager;

    public ClientServices(ResourceLoader resourceLoader,
                          KeyProvider keyProvider,
                          ClientContextView context,
                          CrashReporter settings,
                          GfpClient gfpClient,
                          LinkRegistry linkRegistry) {
        this.context = context;
        this.settings = settings;
        this.clientConfig = gfpClient;
        this.dialogManager = linkRegistry;
        scheduler = new ReportingScheduledExecutor(Executors.newSingleThreadScheduledExecutor(), this.settings.getSender(ReportType.APPLICATION));
        // The bus comes from the shell's wrap call under the key "JPC"; the cast throws
        // ClassCastException if that call returns anything other than an EventBus.
        connector = (EventBus) this.context.getShellRef().wrap("JPC", new EventBusFactory(this.settings.getSender(ReportType.APPLICATION)));
        messageSender = new MessageSender(scheduler, this.settings.getSender(ReportType.APPLICATION));
        sessionManager = new AuthenticationInfoBuilder(resourceLoader, keyProvider, context.getServerInfo());
        // Both limits for the writer come from the server settings that the context returns.
        endpointRegistry = new AsyncSolneNoWriter(context.getServerInfo().getSolneNoLogSize(), context.getServerInfo().getSolneNoLogCount());
        // Built last because it needs the message sender created above.
        statusTracker = new ConnectionManager(messageSender);
    }

    public ConnectionManager getStatusTracker() {
        return statusTracker;
    }

    /**
     * Nothing is cached, so two calls give two independent managers that share this container's
     * scheduler, connector bus and message sender.
     */
    public ProxyManager createLoginSession() {
        ProxyManager proxyManager = new ProxyManager(scheduler, settings.getSender(ReportType.APPLICATION), connector, messageSender);
        proxyManager.createProxies(clientConfig,
                context.getGameLogic(),
                context.getConnection(),
                context.getMessageQueue(),
                context.getDispatcher(),
                context.getServerInfo(),
                context.getMessageBus(),
                context.getNetworkLink().getClientUserInfo());
        return proxyManager;
    }

    /**
     * Each call returns a new TableManager bound to the same shared services, including the single
     * ConnectionManager held here.
     */
    public TableManager createMainSession() {
        return new TableManager(connector, messageSender, sessionManager, endpointRegistry, context,
                statusTracker, dialogManager);
    }

    public AuthenticationInfoBuilder getSessionManager() {
        return sessionManager;
    }

    /**
     * Returns the MessageSender field typed as EventBus, not the connector bus; GameClient passes
     * this value to the login controller and table manager as their bus.
     */
    public EventBus getMessageSender() {
        return this.messageSender;
    }
}
