/*
 * Turns application events and startup calls into proxies made by the ProxyFactory and registered
 * with the ProxyManager. initialize joins the fixed set of services. Table, sit-and-go and
 * tournament sessions are created on demand from incoming events and started at once. A sit-and-go
 * holder whose table already has a proxy is parked in pendingConnects until a seat holder for that
 * table is removed, and its session is created then.
 */
package app.game;

import messaging.EventListener2;
import messaging.SettingsHolder;
import app.eventlog.PlayerEventLogger;
import app.events2.TableCreateEvent;
import app.limit.LimitUpdateHandler;
import app.log.Logger2;
import app.lobby5.LobbyId;
import app.message.TimestampMessage;
import app.payment2.Sequence;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import app.settings3.SettingsAdapter;
import game.rules.GameType;
import holders.SeatHolder;
import holders.TableHolder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import time.Clock;
import garvelor.RegistrationService;

/**
 * Creates proxies through the factory and joins them to the proxy listener.
 */
public class ProxyManager2 implements EventListener2 {

    private ProxyFactory proxyFactory;
    private ProxyManager proxyListener;
    /**
     * Maps a table SessionId to a parked TableHolder. A later holder for the same table replaces
     * the earlier one.
     */
    private Map pendingConnects;
    /**
     * The ProxyManager needs to know a few things related to the general app
     */
    private ClientSettings settings;

    /**
     * Only reorders the arguments for the package-private constructor.
     */
    public ProxyManager2(ProxyManager proxyListener, ClientSettings settings, ProxyFactory factory) {
        this(factory, proxyListener, settings);
    }

    ProxyManager2(ProxyFactory factory, ProxyManager proxyListener, ClientSettings settings) {
        this.proxyFactory = factory;
        this.proxyListener = proxyListener;
        this.settings = settings;
        pendingConnects = new HashMap();
    }

    public SettingsHolder getSettingsHolder() {
        return new SettingsHolder(SessionId.application());
    }

    public ApplicationProxy createApplicationProxy(Clock clock) {
        ApplicationProxy appProxy = proxyFactory.createApplicationProxy(this, clock);
        proxyListener.handleJoin(appProxy);
        return appProxy;
    }

    public void joinRequestSender() {
        ProxyServices senderService = proxyFactory.createRequestSender();
        proxyListener.handleJoin(senderService);
    }

    public void joinAccountService() {
        ProxyServices proxy = proxyFactory.createAccountService();
        proxyListener.handleJoin(proxy);
    }

    public RegistrationService joinRegistrationService() {
        RegistrationService registrationProxy = proxyFactory.createRegistrationService();
        proxyListener.handleJoin(registrationProxy);
        return registrationProxy;
    }

    public void joinRoomService() {
        ProxyServices proxy = proxyFactory.createRoomService();
        proxyListener.handleJoin(proxy);
    }

    public void joinSessionService() {
        ProxyServices service = proxyFactory.createSessionService();
        proxyListener.handleJoin(service);
    }

    public void joinFindService() {
        ProxyServices service = proxyFactory.createFindService();
        proxyListener.handleJoin(service);
    }

    public void joinTicketService() {
        ProxyServices proxy = proxyFactory.createTicketService();
        proxyListener.handleJoin(proxy);
    }

    public void joinSettingsService() {
        ProxyServices proxy = proxyFactory.createSettingsService();
        proxyListener.handleJoin(proxy);
    }

    public void joinIndiaProxy() {
        // The IndiaProxy also gets the registry, so it can join and remove its own channel
        // proxies.
        IndiaProxy proxy = proxyFactory.createIndiaProxy(proxyListener);
        proxyListener.handleJoin(proxy);
    }

    public void addLobby(LobbyId node, List peers) {
        LobbyProxy lobbyProxy = proxyFactory.createRoomProxy(node, peers);
        // Joined before connectLobby, so the proxy is registered before the connection attempt
        // begins.
        proxyListener.handleJoin(lobbyProxy);
        lobbyProxy.connectLobby();
    }

    public PlayerEventLogger joinPlayerEventLogger() {

        PlayerEventLogger playerEventLogger = proxyFactory.createStatsReporter();
        proxyListener.handleJoin(playerEventLogger);

        return playerEventLogger;
    }

    public void onTableCreateRequest(TableCreateEvent event) {
        long tableId = event.getTableId();
        SessionId table = SessionId.forTable(tableId);
        long seed = event.getSessionSeed();
        GameType type = event.getGameType();

        // Allows only one proxy per table: a repeat create request for a table that already has
        // one is logged and ignored.
        if (proxyListener.hasProxy(table)) {
            Logger2.getInstance().warn("Avoided an attempt to create two GameProxies to the same table");
        } else {
            // The factory's session is started immediately and no reference to it is kept here.
            proxyFactory.createTableSession(tableId, event.isSecure(), seed, type, proxyListener).start();
        }
    }

    public void onTableHolderAdded(TableHolder holder) {
        SessionId tableId = holder.getTable();
        // When the table already has a proxy, the holder waits for onSeatHolderRemoved with the
        // same id; otherwise the sit-and-go session starts at once.
        if (proxyListener.hasProxy(tableId)) {
            pendingConnects.put(tableId, holder);
        } else {
            createSngProxy(tableId);
        }
    }

    private void createSngProxy(SessionId tableId) {

        proxyFactory.createSngSession(proxyListener, tableId).start();
    }

    public void onSeatHolderRemoved(SeatHolder seatHolder) {
        SessionId tableId = seatHolder.getSeat();
        // remove both fetches and clears the entry, so each parked holder starts at most one
        // session, and seat holders with nothing parked are ignored.
        TableHolder tableHolder = (TableHolder) pendingConnects.remove(tableId);
        if (tableHolder != null) {
            Logger2.getInstance().debug(this, "Processing pending connect request: " + tableHolder.getTable());
            createSngProxy(tableHolder.getTable());
        }
    }

    public void onSequence(Sequence sequence) {
        // A sequence and a timestamp message both lead to a tournament session, using the sequence
        // number or the timestamp value as its id.
        long tableNumber = sequence.getNumber();
        createTourProxy(tableNumber);
    }

    public void onTimestampMessage(TimestampMessage message) {
        long tournamentId = message.getTimestamp();
        createTourProxy(tournamentId);
    }

    protected void createTourProxy(long id) {
        proxyFactory.createTourSession(id, proxyListener).start();
    }

    /**
     * Joins all services in a fixed order, with the IndiaProxy first. The room service is joined
     * only when the supervisor service is enabled. Login listeners are added last, after the registration
     * service and stats reporter exist.
     */
    public void initialize(Clock clock) {

        joinIndiaProxy();
        ApplicationProxy appProxy = createApplicationProxy(clock);
        joinRequestSender();
        joinAccountService();
        RegistrationService registrationService = joinRegistrationService();
        joinSessionService();
        joinFindService();
        joinSettingsService();
        joinTicketService();
        joinPreferencesStore();
        PlayerEventLogger statsReporter = joinPlayerEventLogger();
        if (settings.isSupervisorServiceEnabled()) {
            joinRoomService();
        }

        // The limit handler posts on the factory's send bus. The registration service and stats
        // reporter are cast to LoginListener, so their factory types must implement it or the cast
        // throws ClassCastException.
        appProxy.addLoginListener(new LimitUpdateHandler(proxyFactory.getSendBus(), Logger2.getInstance()));
        appProxy.addLoginListener((LoginListener) registrationService);
        appProxy.addLoginListener((LoginListener) statsReporter);
    }

    private void joinPreferencesStore() {
        SettingsAdapter settingsAdapter = proxyFactory.createPreferencesStore();

        proxyListener.handleJoin(settingsAdapter);
    }
}
