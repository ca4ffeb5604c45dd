/*
 * Boots the client from a context. The constructor first moves the game logic to its pre-start
 * state, then initialize applies the server settings to process-wide hooks (thread checks, seat
 * pattern, assert handler, a certificate property, default exception handler, logging) before it
 * wires the sessions. The sessions come from the context's ClientServices: a login ProxyManager
 * and a main TableManager. The main session's table listener and game service are kept here, and
 * the services' message sender becomes the bus of the login controller and the table manager. Both
 * sessions are added to the CompositeLifecycle that start, stop and shutdown drive.
 */
package app.client;

import app.adapter.TableManager;
import app.client2.EdtGuard;
import app.client3.ClientContextView;
import app.game.ProxyManager;
import app.lobby5.LobbyConnection;
import app.log.Logger2;
import app.log.LoggingConfigurator;
import app.login.LoginController;
import app.login3.CompositeLifecycle;
import app.login3.Lifecycle;
import app.poker.query.QueryParser;
import app.settings2.ClientSettings;
import connection.ConnectionManager;
import messaging.EventBus;
import common.ErrorPolicy;
import common.LoggingAssertHandler;
import common.NoOpAssertHandler;
import common.ThrowingAssertHandler;
import common.Assert;
import crash.report.BuildInfo;
import crash.report.ExceptionReporter;
import crash.report.ReportType;
import game.rules.TableEventListener;

import java.io.File;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedActionException;

public class GameClient {
    private Logger2 logger = Logger2.getInstance();
    private TableEventListener tableActions;
    private LobbyConnection gameState;
    private ClientContextView context;
    private TableManager session;
    private ClientServices services;
    private CompositeLifecycle connectionController;

    public GameClient(final ClientContextView context, CompositeLifecycle connectionController) {
        this.connectionController = connectionController;
        this.context = context;
        // Runs before initialize, so the game logic is already in its pre-start state while the
        // services are created.
        context.getGameLogic().goToAppPreStart();
        initialize();
    }

    public ConnectionManager getAppState() {
        return services.getStatusTracker();
    }

    public EventBus getConnector() {
        return services.getMessageSender();
    }

    protected void initialize() {
        ClientSettings settings = context.getServerInfo();

        // These calls set static, process-wide state, so a second GameClient would overwrite what
        // the first one set.
        EdtGuard.setEnforceEdt(settings.isVerifyThreads());
        QueryParser.setSeatCountPattern(settings);
        applyErrorPolicy(settings.getAssertMode(), context.getConnection().getSender(ReportType.APPLICATION));

        if (settings.isServerCertValidationDisabled()) {
            disableCertValidation();
        }

        // The application report sender becomes the handler for every thread that has no handler
        // of its own, not just this one.
        if (settings.isCertificateAccepted()) {
            Thread.setDefaultUncaughtExceptionHandler(context.getConnection().getSender(ReportType.APPLICATION));
        }
        startTelemetry();
        logger.systemInfo(this, "Starting poker client with Version: " + BuildInfo.getInstance().getBuildId() + " buildDate: " + BuildInfo.getInstance().getBuildVersion());

        LoginController loginController = context.getGameLogic();
        services = context.getSession();
        // The login session is built before the main session; both share the scheduler and bus of
        // the services.
        ProxyManager proxyManager = services.createLoginSession();
        session = services.createMainSession();
        tableActions = session.getTableActions();
        gameState = session.getGameService();
        // The login controller and the network link's table manager get the same message sender
        // object that getConnector returns.
        loginController.setEventBus(services.getMessageSender());
        loginController.setTableListener(tableActions);
        context.getNetworkLink().getTableManager().setEventBus(services.getMessageSender());

        // Added in order: login proxies first, then the main session.
        registerListener(proxyManager);
        registerListener(session);
    }

    /**
     * Replaces the global Assert handler by policy: IGNORE drops asserts, ONLY_REPORT passes them
     * to the reporter, THROW_EXCEPTION throws; any other value keeps the current handler.
     */
    private void applyErrorPolicy(ErrorPolicy errorPolicy, ExceptionReporter reporter) {
        switch (errorPolicy) {
            case IGNORE:
                Assert.setHandler(new NoOpAssertHandler());
                break;
            case ONLY_REPORT:
                Assert.setHandler(new LoggingAssertHandler(reporter));
                break;
            case THROW_EXCEPTION:
                Assert.setHandler(new ThrowingAssertHandler());
                break;
            default:
        }
    }

    public void start() {
        connectionController.start();
    }

    public void stop() {
        connectionController.stop();
    }

    public void registerListener(Lifecycle lifecycle) {
        this.connectionController.add(lifecycle);
    }

    /**
     * Both failure types are only logged, so startup goes on even when the property could not be
     * set.
     */
    private void disableCertValidation() {
        try {
            AccessController.doPrivileged(new DisableCertValidationAction(this));
        } catch (PrivilegedActionException e) {
            logger.error("FATAL: Could not disable certificate validation. Further usage of the client is not likely to work.");
        } catch (AccessControlException e) {
            logger.error("FATAL: Could not disable certificate validation. Further usage of the client is not likely to work.");
        }
    }

    /**
     * Disconnects first, then disposes the lifecycle, then removes the temp files.
     */
    public void shutdown() {
        context.disconnect();
        connectionController.dispose();
        deleteTempFiles();
    }

    private void startTelemetry() {
        new LoggingConfigurator(context.getServerInfo()).configure(logger);
    }

    /**
     * Reads java.io.tmpdir under privilege and turns any failure into an empty string, which
     * deleteTempFiles takes as a reason to stop.
     */
    private String getTempDirectory() {
        try {
            return (String) AccessController.doPrivileged(new TempDirAction(this));
        } catch (Throwable e) {
            return "";
        }
    }

    private void deleteTempFiles() {
        System.gc();
        String tempDir = getTempDirectory();

        if (tempDir.equals("")) {
            logger.debug(this, "Failed to delete all temps");
            return;
        }

        // Only names containing "+~JF" pass the filter; a file that fails to delete is logged and
        // skipped, so the loop still tries the rest.
        File[] files = (new File(tempDir)).listFiles(new TempFileFilter(this));
        for (int i = 0; i < files.length; i++)
            if (!files[i].delete())
                logger.debug(this, "Failed to delete " + files[i].getAbsolutePath());
    }

    public TableEventListener getTableActions() {
        return tableActions;
    }

    public LobbyConnection getGameState() {
        return this.gameState;
    }

    public ClientContextView getContext() {
        return context;
    }
}
