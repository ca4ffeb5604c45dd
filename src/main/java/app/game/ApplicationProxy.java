package app.game;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import app.callback2.ResultCallback;
import app.callback2.SystemMessage;
import app.events.EmptyEvent;
import app.events2.RefreshEvent;
import app.lobby5.LobbyId;
import app.lobby5.TournamentFormat;
import app.log.Logger2;
import app.login3.AuthenticationInfo;
import app.message.ChipAmountMessage;
import app.message.SequenceMessage;
import app.payment2.Cancel;
import app.payment2.ErrorInfo;
import app.payment2.Heartbeat;
import app.payment2.Holder;
import app.message.NamedPlayerMessage;
import app.payment2.Pause;
import app.payment2.Ping;
import app.payment2.ProviderConfig;
import app.payment2.Reset;
import app.payment2.ResultEnvelope;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import com.melvanix.gfp.client.ClientListener;
import com.melvanix.gfp.client.ErrorCode;
import com.melvanix.gfp.client.GfpClient;
import common.SecureString;
import connection3.RetryPolicy;
import crash.report.BuildInfo;
import crash.report.CrashReporter;
import lingo.MessageProvider;
import messaging.EventBus;
import messaging.ScopedEvent;
import messaging.SettingsHolder;
import time.Clock;
import welremex.GameContainerError;
import welremex.LobbyError;
import welremex.LobbyInfo;
import welremex.LobbyKey;
import welremex.LobbyService;

/**
 * The application's own proxy: it logs the GfpClient in with the credentials the login flow
 * posts, creates the lobby proxies after the first login, asks the lobby service for the lobby
 * meta data and for the game containers the player is still joined to, and logs in again when
 * the connection drops. It is also the receiver of the generic client's results.
 *
 * Bus commands (posted to the application address): Holder stores the credentials, Cancel logs
 * in, Reset requests the meta data of every lobby, Ping logs out.
 * Upward events: Pause (logged in), ResultEnvelope (login failed), Heartbeat (connection lost),
 * ProviderConfig (meta data of one lobby), NamedPlayerMessage (server system message), SequenceMessage and
 * ChipAmountMessage (a table or tournament the player is still joined to).
 */
public class ApplicationProxy extends AbstractProxy implements ResultCallback, ClientListener, ReconnectCallback, ProxyListener {

    /** The name under which every lobby's meta data is requested. */
    static final String META_DATA_NAME = "metadata";
    /** Delay before a failed meta data or container info request is repeated. */
    static final long REQUEST_RETRY_DELAY = 5000L;
    /** How often a failed meta data or container info request is repeated. */
    static final int REQUEST_RETRIES = 3;

    /** The lobby service of the generic client; the request tasks send through it. */
    LobbyService lobby;

    private final GfpClient client;
    private final EventBus receiveBus;
    private final IndiaProxy indiaProxy;
    private final ProxyManager2 proxyManager;
    private final CrashReporter crashReporter;
    private final MessageProvider messages;
    private final ClientSettings settings;
    private final Clock clock;
    private final List loginListeners = new ArrayList();
    private final ForceJoinCache forceJoinInfo = new ForceJoinCache();
    /** Containers reported as joined, waiting for their info: id to ProxyMessage. */
    private final Map pendingContainers = new HashMap();
    /** Addresses of the table and tournament proxies that are open. */
    private final Set openProxies = new HashSet();
    /** Repeats made per failed request: LobbyKey or container id to Integer. */
    private final Map retries = new HashMap();
    private final Timer timer = new Timer("application-proxy", true);

    private AuthenticationInfo credentials;
    private boolean loggedIn;
    private boolean loggingOut;
    private boolean lobbiesCreated;
    /** A login is scheduled or waiting for its outcome. */
    private boolean loginPending;

    public ApplicationProxy(GfpClient client, EventBus sendBus, EventBus receiveBus, IndiaProxy indiaProxy,
                            ProxyManager2 proxyManager, CrashReporter crashReporter, MessageProvider messages,
                            ClientSettings settings, Clock clock) {
        super(sendBus);
        this.client = client;
        this.receiveBus = receiveBus;
        this.indiaProxy = indiaProxy;
        this.proxyManager = proxyManager;
        this.crashReporter = crashReporter;
        this.messages = messages;
        this.settings = settings;
        this.clock = clock;
    }

    public void setLobby(LobbyService lobby) {
        this.lobby = lobby;
    }

    public synchronized void addLoginListener(LoginListener listener) {
        loginListeners.add(listener);
    }

    public ForceJoinCache getForceJoinInfo() {
        return forceJoinInfo;
    }

    public SettingsHolder getSourceId() {
        return new SettingsHolder(SessionId.application());
    }

    // ---- commands from the login flow

    public synchronized void onCredentials(Holder holder) {
        credentials = holder.getSource();
    }

    public void onLogin(Cancel request) {
        synchronized (this) {
            loggingOut = false;
        }
        login();
    }

    public void onMetaDataRequest(Reset request) {
        LobbyId[] lobbies = LobbyId.values();
        for (int i = 0; i < lobbies.length; i++) {
            requestMetaData(new LobbyKey(lobbies[i].getCode(), META_DATA_NAME), 0L);
        }
    }

    public void onLogout(Ping request) {
        synchronized (this) {
            loggingOut = true;
            loggedIn = false;
        }
        Logger2.getInstance().debug(this, "Logging out");
        disconnectIndia();
        client.close();
    }

    /**
     * Logs in with the stored credentials: by token when there is one, else by user name and
     * password.
     */
    void login() {
        // A replay (rerunner.state=replay) takes the server's answers from its recording.
        if (settings.isUnnamed()) {
            return;
        }
        AuthenticationInfo info;
        synchronized (this) {
            info = credentials;
            loginPending = info != null;
        }
        if (info == null) {
            Logger2.getInstance().warn(this, "Login requested before any credentials were set.");
            sendMessage(new ResultEnvelope(LoginFailureReason.AUTHENTICATION_FAILED));
            return;
        }
        String clientCode = settings.getClientCode();
        String build = BuildInfo.getInstance().getBuildId();
        if (build == null) {
            build = "Unknown";
        }
        Map props = new HashMap();
        Map hardware = info.getHardwareInfo();
        if (hardware.get("HW_ID") != null) {
            props.putAll(hardware);
        }
        if (info.getToken() != null) {
            Logger2.getInstance().debug(this, "Logging in with token");
            client.loginWithToken(info.getToken(), clientCode, build, info.getOperatorId(), props, this);
        } else {
            Logger2.getInstance().debug(this, "Logging in user " + info.getUsername());
            SecureString password = info.getPassword();
            String plain = password == null ? "" : new String(password.getChars());
            client.login(info.getUsername(), plain, clientCode, build, info.getOperatorId(), props, this);
        }
    }

    // ---- GfpClient callbacks

    /**
     * Login succeeded. The values hold the player id, the nick name, the server time and the limits
     * the LoginListeners read.
     */
    public void onLoggedIn(int playerId, String nick, long timestamp, Map values) {
        boolean relogin;
        List listeners;
        synchronized (this) {
            loggedIn = true;
            loginPending = false;
            relogin = lobbiesCreated;
            lobbiesCreated = true;
            listeners = new ArrayList(loginListeners);
        }
        Logger2.getInstance().debug(this, "Logged in as " + nick + " (" + playerId + ")");
        clock.setTime(timestamp);
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            ((LoginListener) i.next()).onSettingsChanged(playerId, nick, timestamp, values);
        }
        if (!relogin) {
            LobbyId[] lobbies = LobbyId.values();
            for (int i = 0; i < lobbies.length; i++) {
                proxyManager.addLobby(lobbies[i], new ArrayList());
            }
        } else {
            forceReconnectOpenProxies();
        }
        indiaProxy.connect();
        // The player's id and nick name go to the user info (ClientEventHandler.onError).
        sendMessage(new ErrorInfo(playerId, nick));
        sendMessage(new Pause());
        // the notes store loads the player's notes once the session has started (NoteManager.onReset)
        sendMessage(new EmptyEvent());
        // asks for the game containers the player is still joined to; the answer arrives in onJoinedGameContainers
        lobby.disconnect();
    }

    /**
     * The GfpClient reports here that an authenticated connection ended (a login that did not
     * succeed goes to onLoginFailed). A lost connection is logged in again from here while the
     * login flow goes to its reconnecting state; any other end is a login failure for the flow.
     */
    public void onConnectionClosed(ErrorCode reason) {
        boolean expected;
        synchronized (this) {
            loggedIn = false;
            expected = loggingOut || ErrorCode.LOGOUT.equals(reason);
        }
        Logger2.getInstance().debug(this, "Disconnected: " + reason);
        if (expected) {
            return;
        }
        disconnectIndia();
        LoginFailureReason failure = toFailureReason(reason);
        if (failure == LoginFailureReason.CONNECTION_FAILED) {
            sendMessage(new Heartbeat());
            scheduleRelogin();
        } else {
            sendMessage(new ResultEnvelope(failure));
        }
    }

    /**
     * A login attempt failed: the server refused it or the connection could not be made or was
     * closed before the login completed. While logging in again after a lost connection, a
     * connection error only schedules the next attempt.
     */
    public void onLoginFailed(ErrorCode reason) {
        Logger2.getInstance().warn(this, "Login failed: " + reason);
        boolean reconnecting;
        synchronized (this) {
            loggedIn = false;
            loginPending = false;
            reconnecting = lobbiesCreated && !loggingOut;
        }
        if (reconnecting && ErrorCode.CONNECTION_ERROR.equals(reason)) {
            scheduleRelogin();
        } else {
            sendMessage(new ResultEnvelope(toFailureReason(reason)));
        }
    }

    private void disconnectIndia() {
        if (indiaProxy.getConnection() != null) {
            indiaProxy.disconnectAll();
        }
    }

    /**
     * Schedules one login after a delay, unless a login is already scheduled or under way.
     */
    private void scheduleRelogin() {
        synchronized (this) {
            if (loginPending) {
                return;
            }
            loginPending = true;
        }
        timer.schedule(new ReloginTask(this), RetryPolicy.SLOW.nextDelayMillis());
    }

    /**
     * Run by ReloginTask: logs in again unless a logout came in meanwhile.
     */
    void relogin() {
        synchronized (this) {
            if (loggingOut || loggedIn) {
                loginPending = false;
                return;
            }
        }
        login();
    }

    static LoginFailureReason toFailureReason(ErrorCode reason) {
        switch (reason) {
            case AUTHENTICATION_FAILED:
            case INVALID_CREDENTIALS:
            case INVALID_USER:
                return LoginFailureReason.AUTHENTICATION_FAILED;
            case USER_BLOCKED:
                return LoginFailureReason.USER_BLOCKED;
            case MAINTENANCE:
                return LoginFailureReason.MAINTENANCE;
            case USER_SELF_EXCLUDED:
                return LoginFailureReason.SELF_EXCLUDED;
            case ALREADY_CONNECTED:
                return LoginFailureReason.ALREADY_CONNECTED;
            case KICKED:
            case SESSION_HIJACKED:
                return LoginFailureReason.KICKED;
            case CONNECTION_ERROR:
                return LoginFailureReason.CONNECTION_FAILED;
            default:
                return LoginFailureReason.OTHER;
        }
    }

    // ---- ReconnectCallback

    /**
     * A proxy is about to join again. Its join needs a logged in client, so a login is started when
     * the connection is down and no login is already pending.
     */
    public void prepareReconnect() {
        synchronized (this) {
            if (loggedIn || loggingOut || loginPending || credentials == null) {
                return;
            }
        }
        Logger2.getInstance().debug(this, "Proxy reconnect while logged out, logging in again");
        scheduleRelogin();
    }

    // ---- ProxyListener: the open table and tournament proxies

    public synchronized void handleJoin(ProxyServices proxy) {
        openProxies.add(proxy.getSourceId());
    }

    public synchronized void handleLeave(ProxyServices proxy) {
        openProxies.remove(proxy.getSourceId());
    }

    /**
     * After a login that follows a lost connection, every open proxy restarts its reconnect cycle
     * instead of waiting for its next scheduled attempt.
     */
    private void forceReconnectOpenProxies() {
        List addresses;
        synchronized (this) {
            addresses = new ArrayList(openProxies);
        }
        for (Iterator i = addresses.iterator(); i.hasNext();) {
            receiveBus.post(new ScopedEvent((SettingsHolder) i.next(), new RefreshEvent()));
        }
    }

    // ---- generic client results (ResultCallback)

    void requestMetaData(LobbyKey key, long delay) {
        timer.schedule(new LobbyRequestTask(this, key), delay);
    }

    void requestContainerInfo(long containerId, long delay) {
        timer.schedule(new GameInfoRequestTask(this, containerId), delay);
    }

    /**
     * The game containers the player is still joined to. Each one not joined already is asked for
     * its info, which tells whether to open it again.
     */
    public void onJoinedGameContainers(List result) {
        for (Iterator i = result.iterator(); i.hasNext();) {
            LobbyInfo info = (LobbyInfo) i.next();
            synchronized (this) {
                if (pendingContainers.containsKey(Long.valueOf(info.getId()))) {
                    continue;
                }
                pendingContainers.put(Long.valueOf(info.getId()), new ProxyMessage(info.getId(), info.getName()));
            }
            requestContainerInfo(info.getId(), 0L);
        }
    }

    public void onCompletion(LobbyInfo result) {
        Logger2.getInstance().debug(this, "Game container info: " + result.getId() + " " + result.getName());
    }

    /**
     * Info about a joined game container. A valid one is opened again: a table through a seat
     * request, a tournament partition or sit-and-go waiting list through a join request.
     */
    public void onGameContainerInfo(long containerId, byte[] binary) {
        ProxyMessage message;
        synchronized (this) {
            message = (ProxyMessage) pendingContainers.remove(Long.valueOf(containerId));
            retries.remove(Long.valueOf(containerId));
        }
        if (message == null) {
            Logger2.getInstance().debug(this, "Unrequested game container info for " + containerId);
            return;
        }
        message.setPayload(binary);
        Logger2.getInstance().debug(this, "Joined game container " + message);
        if (!message.isValid()) {
            return;
        }
        if (message.isSnG5()) {
            sendMessage(new ChipAmountMessage(containerId, TournamentFormat.SIT_AND_GO));
        } else if (message.isP5P()) {
            if (forceJoinInfo.add(containerId)) {
                sendMessage(new ChipAmountMessage(containerId, TournamentFormat.SCHEDULED));
            }
        } else {
            sendMessage(new SequenceMessage(containerId));
        }
    }

    public void onGameContainerInfoFailed(long containerId, GameContainerError source) {
        Logger2.getInstance().warn(this, "Game container info for " + containerId + " failed: " + source);
        Long id = Long.valueOf(containerId);
        boolean transientError = GameContainerError.TIMED_OUT.equals(source)
                || GameContainerError.GAME_CONTAINER_UNREACHABLE.equals(source);
        if (transientError && mayRetry(id)) {
            requestContainerInfo(containerId, REQUEST_RETRY_DELAY);
        } else {
            synchronized (this) {
                pendingContainers.remove(id);
                retries.remove(id);
            }
        }
    }

    /**
     * Counts one repeat of the request under the key; false once the repeats are used up or the
     * client is no longer logged in.
     */
    private synchronized boolean mayRetry(Object key) {
        Integer done = (Integer) retries.get(key);
        int count = done == null ? 0 : done.intValue();
        if (!loggedIn || count >= REQUEST_RETRIES) {
            return false;
        }
        retries.put(key, Integer.valueOf(count + 1));
        return true;
    }

    /**
     * Lobby meta data: the query definitions of one lobby.
     */
    public void onLobbyMetaData(LobbyKey lobbyKey, byte[] binary) {
        synchronized (this) {
            retries.remove(lobbyKey);
        }
        Map queries;
        try {
            queries = decodeQueries(binary);
        } catch (IOException e) {
            crashReporter.reportException("Bad meta data for " + lobbyKey.getOwner(), e, false);
            queries = new HashMap();
        }
        sendMessage(new ProviderConfig(lobbyKey, queries));
    }

    /**
     * A request that failed on the way is repeated a few times while logged in. A lobby without
     * meta data, or one whose repeats are used up, gets an empty query set, so the login goes on.
     */
    public void onLobbyMetaDataFailed(LobbyKey lobbyKey, LobbyError source) {
        Logger2.getInstance().warn(this, "Meta data request for " + lobbyKey.getOwner() + " failed: " + source);
        boolean missing = LobbyError.META_DATA_DOES_NOT_EXIST.equals(source) || LobbyError.LOBBY_DOES_NOT_EXIST.equals(source);
        if (!missing && mayRetry(lobbyKey)) {
            requestMetaData(lobbyKey, REQUEST_RETRY_DELAY);
        } else {
            synchronized (this) {
                retries.remove(lobbyKey);
            }
            sendMessage(new ProviderConfig(lobbyKey, new HashMap()));
        }
    }

    public void onError(Exception e) {
        Logger2.getInstance().exception(e);
        crashReporter.reportException("Generic client error", e, false);
    }

    public void onSystemMessage(SystemMessage event) {
        Logger2.getInstance().debug(this, "System message: '" + event.getText() + "'");
        sendMessage(new ScopedEvent(getSourceId(), new NamedPlayerMessage(event.getText(), SessionId.application())));
    }

    /**
     * Meta data blob: u16 count, then per query an int id and a u16 count of UTF strings.
     */
    static Map decodeQueries(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        Map queries = new HashMap();
        int count = in.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            Integer id = Integer.valueOf(in.readInt());
            String[] values = new String[in.readUnsignedShort()];
            for (int j = 0; j < values.length; j++) {
                values[j] = in.readUTF();
            }
            queries.put(id, values);
        }
        return queries;
    }
}
