/*
 * Routes incoming client messages to the controllers, pollers, registries and listeners given to
 * the constructor, with one handler method per message type that unpacks the message and makes one
 * or a few calls. The handler holds only those references, so what matters is the order of calls
 * inside each handler. Seat requests check the game model's table state so that a table is
 * requested once. Joins and unjoins update the table registry before the connection for that
 * session is told. Metadata responses build a query tree chosen by the provider's owner and store
 * it on the query tree factory.
 */
package app.controller;

import app.action.ScopeLevel;
import app.adapter.RegistrationPoller;
import app.adapter.TicketPoller;
import app.adapter.AdapterFactory;
import app.client2.GameModel;
import app.client2.Table;
import app.client2.Tournament2;
import messaging.EventListener2;
import events.CloseListener;
import events.StateListener;
import app.lobby.actions.LobbyTypeHandler;
import app.lobby5.LobbyConnection;
import app.lobby5.LobbyId;
import app.lobby5.TournamentFormat;
import app.limit.PeriodicTimeLimit;
import app.limit.SelfLimitScheduler;
import app.limit.SessionTimeLimit;
import app.link.LinkRegistry;
import app.log.Logger2;
import app.login.LoginController;
import app.payment2.AccountReply;
import app.payment2.Disconnect;
import app.payment2.ErrorInfo;
import app.payment2.Heartbeat;
import app.payment2.HideLoginRequest;
import app.payment2.ItemList;
import app.payment2.Logout;
import app.payment2.Pause;
import app.payment2.ProviderConfig;
import app.payment2.Refresh;
import app.payment2.ResultEnvelope;
import app.payment2.SegmentList;
import app.payment2.Shutdown;
import app.payment2.UserIdentity;
import app.message.AnimationMessage;
import app.message.ChipAmountMessage;
import app.message.JoinPartitionSuccessfulMessage;
import app.message.NamedPlayerMessage;
import app.message.PlayerSeatedMessage;
import app.message.PlayerStateMessage;
import app.message.RequestMessage;
import app.message.SequenceMessage;
import game.rules.PlayerAddonCallback;
import game.rules.TableEventListener;
import game.rules.GameType;
import app.poker.query.QueryTreeFactory;
import app.poker.query.MapProvider;
import app.poker.query.QueryNode;
import app.poker.query.QueryTreeBuilder;
import app.poker.query.SmallBetRule;
import app.poker.query.LobbyGameRegistry;
import valrinia.SeatingStrategy;
import app.requests.TableService;
import app.settings2.ClientSettings;
import app.sessions.SessionId;
import connection.ConnectionFactory;
import model.TextValue;
import ui.response.ResponseHolder;
import ui.response.NullResponse;
import welremex.LobbyKey;
import lingo.Message;

import java.util.Arrays;
import java.util.Map;

/**
 * Handles client events by forwarding them to the matching controllers.
 */
public class ClientEventHandler implements EventListener2 {
    private final TableService tableRegistry;
    private final LobbyTypeHandler lobbyTypeHandler;
    private final TableEventListener tableActions;
    private final LobbyConnection lobbyConnection;
    private final RegistrationPoller registrationPoller;
    private final GameModel gameModel;
    private final TicketPoller ticketPoller;
    private final ConnectionFactory connectionFactory;
    private final StateListener tableController;
    private final PlayerAddonCallback addonCallback;
    private final LoginController loginController;
    private final QueryTreeFactory queryTreeFactory;
    private final ClientSettings settings;
    private final SelfLimitScheduler selfLimitScheduler;
    private final MapProvider serviceLocator;
    private final AdapterFactory adapterFactory;
    private LinkRegistry linkRegistry;
    private final CloseListener closeListener;

    /**
     * linkRegistry is the only field that is not final.
     */
    public ClientEventHandler(TicketPoller ticketPoller, RegistrationPoller registrationPoller,
            LoginController loginController, GameModel gameModel, QueryTreeFactory queryTreeFactory,
            ClientSettings settings, TableService tableRegistry, CloseListener closeListener,
            SelfLimitScheduler selfLimitScheduler, MapProvider serviceLocator, AdapterFactory adapterFactory,
            ConnectionFactory connectionFactory, StateListener tableController,
            PlayerAddonCallback addonCallback, LobbyTypeHandler lobbyTypeHandler,
            TableEventListener tableActions, LobbyConnection lobbyConnection, LinkRegistry linkRegistry) {
        this.ticketPoller = ticketPoller;
        this.serviceLocator = serviceLocator;
        this.adapterFactory = adapterFactory;
        this.tableController = tableController;
        this.addonCallback = addonCallback;
        this.lobbyTypeHandler = lobbyTypeHandler;
        this.tableActions = tableActions;
        this.lobbyConnection = lobbyConnection;
        this.gameModel = gameModel;
        this.registrationPoller = registrationPoller;
        this.closeListener = closeListener;
        this.loginController = loginController;
        this.queryTreeFactory = queryTreeFactory;
        this.settings = settings;
        this.tableRegistry = tableRegistry;
        this.selfLimitScheduler = selfLimitScheduler;
        this.connectionFactory = connectionFactory;
        this.linkRegistry = linkRegistry;
    }

    /**
     * Builds an adapter for the message at application scope with the addon callback and runs it
     * at once; onChatMessage also sends its text through here.
     */
    public void onPlayerMessage(NamedPlayerMessage message) {
        adapterFactory.wrap(message, ScopeLevel.APPLICATION, addonCallback).run();
    }

    /**
     * The response object is not read; receiving it only triggers a log-in with the stored
     * credentials.
     */
    public void onMessageUpdate(final NullResponse userBalance) {
        lobbyConnection.logInWithStoredCredentials();
    }

    public void onBetUpdate(UserIdentity identity) {
        linkRegistry.dispatch(identity.getUuid(), identity.getIdentity());
    }

    /**
     * The text is posted before the login controller moves on to the handshake step.
     */
    public void onDisplayUpdate(TextValue info) {
        loginController.postLoginMessage(info.getText());
        loginController.goToHandshake();
    }

    /**
     * Unlike the TextValue overload, this posts no text and starts a pending handshake with the
     * holder's info.
     */
    public void onDisplayUpdate(ResponseHolder info) {
        loginController.startHandshakePending(info.getInfo());
    }

    public void onLobbyRequest(RequestMessage request) {
        LobbyId lobbyId = request.getRequest();
        lobbyTypeHandler.onLobbySelected(lobbyId);
    }

    /**
     * A sit-and-go position ignores the amount and polls every registration; any other position
     * treats the amount as a partition id, so an amount of 42 becomes SessionId.forPartition(42)
     * and that connection gets a connect request.
     */
    public void onJoinRequest(ChipAmountMessage request) {
        long id = request.getAmount();
        if (request.getPosition().equals(TournamentFormat.SIT_AND_GO)) {
            registrationPoller.pollAll();
        }
        else {
            SessionId session = SessionId.forPartition(id);
            connectionFactory.getConnection(session).onConnectRequest();
        }
    }
    
    /**
     * The sequence is the table id. With no table state the request goes out at once; otherwise
     * the pending flag is set before the request, so a second seat request arriving before the
     * table opens finds it pending and is dropped.
     */
    public void onSeatRequest(SequenceMessage request) {
        SessionId sessionId = SessionId.forTable(request.getSequence());
        if (!gameModel.hasTable(sessionId)) {
            handleSeatRequest(sessionId);
        }
        else {
            Table table = gameModel.getTableState(sessionId);
            // Only request a seat for a table that is neither opened nor pending
            if (!table.isOpened() && !table.isPendingOpen()) {
                table.setPendingOpen(true);
                handleSeatRequest(sessionId);
            }
        }
    }

    /**
     * Only the session id varies; the other arguments are always false, -1L and GameType.NULL.
     */
    private void handleSeatRequest(SessionId sessionId) {
        tableController.onUpdate(sessionId, false, -1L, GameType.NULL);
    }

    public void onTableLeave(AccountReply reply) {
        SessionId sessionId = reply.getAccount();
        // The table controller learns of the leave before the close listener closes the session.
        tableController.onLeave(sessionId);
        closeListener.onClose(sessionId);
    }
    
    /**
     * The animated flag selects the tournament path and the duration serves as the id, which is
     * also what the log line prints.
     */
    public void onGameJoin(AnimationMessage message) {
        boolean tour = message.isAnimated();
        long id = message.getDuration();
        if (tour) {
            ((Tournament2)tableRegistry.joinTable(message.getDelay(), id).getGame()).fireGeneralChange();
        }
        else {
            // Non-tournament joins create a new table that reports to the shared table actions listener.
            tableRegistry.createTable(id, message.getGameType(), tableActions);
        }
        Logger2.getInstance().debug(this, "Joining game. " + message.getDuration());
    }
    
    /**
     * The registry holds the partition's table before its connection is told the connection is
     * established.
     */
    public void onJoinPartition(JoinPartitionSuccessfulMessage message) {
        tableRegistry.ensureTable(message.getPartition(), message.getResult());
        Logger2.getInstance().debug(this, "Joining partition: " + message.getPartition());
        connectionFactory.getConnection(message.getPartition()).onConnectionEstablished();
    }

    /**
     * Unlike onPartitionUnjoin, this only updates the registry and leaves the connection alone.
     */
    public void onGameUnjoin(PlayerSeatedMessage message) {
        SessionId id = message.getPlayer();
        tableRegistry.unjoinTable(id);
        Logger2.getInstance().debug(this, "Unjoining game. " + message.getPlayer());
    }

    /**
     * The table leaves the registry before its connection is disposed.
     */
    public void onPartitionUnjoin(PlayerStateMessage message) {
        tableRegistry.removeTable(message.getPlayer());
        Logger2.getInstance().debug(this, "Unjoining partition: " + message.getPlayer());
        connectionFactory.getConnection(message.getPlayer()).onConnectionDisposed();
    }

    public void onLobbyRefreshPanel(Refresh msg) {
        loginController.goToLoggedInWithMetadata();
    }

    public void onSessionStart(Pause request) {
        loginController.handleLoginSuccess();
    }

    public void onError(ErrorInfo info) {
        gameModel.showMessage(info.getCode(), info.getDescription());
    }

    public void onRefreshPanel(Disconnect request) {
        loginController.goToAppStart();
    }

    public void onDisconnect(Heartbeat request) {
        loginController.reconnectIfNeeded();
    }

    public void onHide(HideLoginRequest msg) {
        loginController.goToLoggedOutSelfLimitation();
    }

    /**
     * All tables are closed before the login controller handles the result.
     */
    public void onPlayerEvent(ResultEnvelope result) {
        tableActions.closeAllTables();
        loginController.handleResult(result);
    }

    public void onMetaDataResponse(ProviderConfig message) {
        LobbyKey server = message.getProvider(); 
        Map queries = message.getOptions();
        Logger2.getInstance().debug(this, "Handling meta-data queries for " + server.getOwner());
        // Read once here but used only by the quick-seat branch.
        boolean playMoneyOnly = settings.isPlayMoneyOnly();
        // Overrides are applied on every response, before any tree is built and whatever the owner
        // is.
        SmallBetRule.applyOverrides(serviceLocator.asMap());
        // The provider's owner decides which tree is built. An unmatched owner builds nothing, yet
        // the query count is still logged and onMetaDataLoaded still runs. queryTreeFactory must be a
        // LobbyGameRegistry whenever an owner matches.
        if (LobbyId.CASH_GAMES.getCode().equals(server.getOwner())) {
            QueryNode query = QueryTreeBuilder.createRingTree(queries);
            ((LobbyGameRegistry) queryTreeFactory).setMilaNia(query);
        }
        else if (LobbyId.WAITING_LISTS.getCode().equals(server.getOwner())) {
            QueryNode query = QueryTreeBuilder.createWaitingListTree(queries);
            ((LobbyGameRegistry) queryTreeFactory).setWaitingLists(query);
        }
        else if (LobbyId.SCHEDULED_TOURNAMENTS.getCode().equals(server.getOwner())) {
            QueryNode query = QueryTreeBuilder.createTourTree(queries);
            ((LobbyGameRegistry) queryTreeFactory).setScheduledTournaments(query);
        }
        else if (LobbyId.QUICK_SEAT.getCode().equals(server.getOwner())) {
            // The quick-seat tree also takes the settings, the play-money flag and a seating
            // strategy named by a settings string.
            QueryNode query = QueryTreeBuilder.createRingTorraTroTree(queries, settings,
                    playMoneyOnly, SeatingStrategy.valueOf(settings.getTorraTroQueryFilterStrategy()));
            ((LobbyGameRegistry) queryTreeFactory).setTorraTroGames(query);
        }
        Logger2.getInstance().debug(this, "Parsed " + queries.size() + " number of queries");
        // This state change happens on every response, matched owner or not.
        loginController.goToLoggedInWithMetadata();
        // The cash lists subscribe once their queries are known (TablePresenter.onOpen).
        if (LobbyId.CASH_GAMES.getCode().equals(server.getOwner())) {
            gameModel.getLobbyModels().showView(LobbyId.CASH_GAMES);
        }
    }

    public void onChatMessage(ItemList msg) {
        // All tables are closed before the joined items are shown as an application-wide message.
        tableActions.closeAllTables();
        // Items are joined with a blank line between them and sent as one application-scope
        // message through onPlayerMessage.
        onPlayerMessage(new NamedPlayerMessage(Message.join(msg.getItems(),
                "\n\n"), SessionId.application(), true));
    }

    public void onPing(Shutdown msg) {
        // The retry is scheduled from the current wall-clock time in milliseconds.
        ticketPoller.scheduleRetry(System.currentTimeMillis());
    }

    public void onReconnect(Logout request) {
        ticketPoller.pollNow();
    }

    public void onBatchAdd(SegmentList batch) {
        // Arrays.asList gives a fixed-size list backed by the segments array, which replaces the
        // user's tournament tickets.
        gameModel.getClientUserInfo().setTournamentTickets(Arrays.asList(batch.getSegments()));
    }

    public void onSessionLimit(SessionTimeLimit info) {
        selfLimitScheduler.rescheduleSessionAfter(info.getTimeLeft());
    }

    /**
     * Unlike the session limit, a periodic limit passes both the time left and its period.
     */
    public void onPeriodicLimit(PeriodicTimeLimit timeLimit) {
        selfLimitScheduler.scheduleSelfLimit(timeLimit.getTimeLeft(), timeLimit.getPeriod());
    }

    public void onSettingsChanged(config3.ClientSettings update) {
        // The table controller gets the new properties before metadata is requested again.
        tableController.onProperties(update.getProperties());
        loginController.requestMetadata();
    }
}
