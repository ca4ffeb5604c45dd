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
    private final LobbyTypeHandler eventBus;
    private final TableEventListener timer;
    private final LobbyConnection logger;
    private final RegistrationPoller gameLoader;
    private final GameModel playerStore;
    private final TicketPoller navigator;
    private final ConnectionFactory lobbyController;
    private final StateListener tableController;
    private final PlayerAddonCallback clockSource;
    private final LoginController viewController;
    private final QueryTreeFactory gameView;
    private final ClientSettings settings;
    private final SelfLimitScheduler notifier;
    private final MapProvider serviceLocator;
    private final AdapterFactory requestSender;
    private LinkRegistry displayManager;
    private final CloseListener cache;

    /**
     * Parameter names differ from field names: parentInput is kept as navigator and
     * positionRequest as requestSender. displayManager is the only field that is not final.
     */
    public ClientEventHandler(TicketPoller parentInput, RegistrationPoller gameLoader,
            LoginController viewController, GameModel playerStore, QueryTreeFactory gameView,
            ClientSettings settings, TableService tableRegistry, CloseListener cache,
            SelfLimitScheduler notifier, MapProvider serviceLocator, AdapterFactory positionRequest,
            ConnectionFactory lobbyController, StateListener tableController,
            PlayerAddonCallback clockSource, LobbyTypeHandler eventBus,
            TableEventListener timer, LobbyConnection logger, LinkRegistry displayManager) {
        this.navigator = parentInput;
        this.serviceLocator = serviceLocator;
        this.requestSender = positionRequest;
        this.tableController = tableController;
        this.clockSource = clockSource;
        this.eventBus = eventBus;
        this.timer = timer;
        this.logger = logger;
        this.playerStore = playerStore;
        this.gameLoader = gameLoader;
        this.cache = cache;
        this.viewController = viewController;
        this.gameView = gameView;
        this.settings = settings;
        this.tableRegistry = tableRegistry;
        this.notifier = notifier;
        this.lobbyController = lobbyController;
        this.displayManager = displayManager;
    }

    public void onPlayerMessage(NamedPlayerMessage message) {
        // The dialog is application scoped and is shown at once.
        requestSender.wrap(message, ScopeLevel.APPLICATION, clockSource).run();
    }

    public void onMessageUpdate(final NullResponse userBalance) {
        logger.logInWithStoredCredentials();
    }

    public void onBetUpdate(UserIdentity identity) {
        displayManager.dispatch(identity.getUuid(), identity.getIdentity());
    }

    public void onDisplayUpdate(TextValue info) {
        // Unlike the ResponseHolder overload, this one also refreshes the view after posting the
        // text.
        viewController.postLoginMessage(info.getText());
        viewController.goToHandshake();
    }

    public void onDisplayUpdate(ResponseHolder info) {
        viewController.startHandshakePending(info.getInfo());
    }

    public void onLobbyRequest(RequestMessage request) {
        LobbyId lobbyId = request.getRequest();
        eventBus.onLobbySelected(lobbyId);
    }

    public void onJoinRequest(ChipAmountMessage request) {
        // The amount serves as the partition id, and only the non sit-and-go path uses it.
        long id = request.getAmount();
        // A sit-and-go request polls every registration instead of a single partition. getPosition
        // must not be null.
        if (request.getPosition().equals(TournamentFormat.SIT_AND_GO)) {
            gameLoader.pollAll();
        }
        else {
            SessionId session = SessionId.forPartition(id);
            lobbyController.getConnection(session).onConnectRequest();
        }
    }
    
    public void onSeatRequest(SequenceMessage request) {
        SessionId sessionId = SessionId.forTable(request.getSequence());
        // An unknown session gets a seat request at once, since there is no table state to mark
        // active.
        if (!playerStore.hasTable(sessionId)) {
            handleSeatRequest(sessionId);
        }
        else {
            Table table = playerStore.getTableState(sessionId);
            // Only request a seat for a table that is neither opened nor pending
            if (!table.isOpened() && !table.isPendingOpen()) {
                // The table is marked active before the seat request goes out.
                table.setPendingOpen(true);
                handleSeatRequest(sessionId);
            }
        }
    }

    private void handleSeatRequest(SessionId sessionId) {
        tableController.onUpdate(sessionId, false, -1L, GameType.NULL);
    }

    public void onTableLeave(AccountReply reply) {
        SessionId sessionId = reply.getAccount();
        // The table controller learns of the leave before the cache closes the session.
        tableController.onLeave(sessionId);
        cache.onClose(sessionId);
    }
    
    public void onGameJoin(AnimationMessage message) {
        // The animated flag selects the tournament path. On both paths the duration serves as the
        // game id.
        boolean tour = message.isAnimated();
        long id = message.getDuration();
        if (tour) {
            ((Tournament2)tableRegistry.joinTable(message.getDelay(), id).getGame()).fireGeneralChange();
        }
        else {
            // Non-tournament joins create a new table that reports to the shared timer listener.
            tableRegistry.createTable(id, message.getGameType(), timer);
        }
        Logger2.getInstance().debug(this, "Joining game. " + message.getDuration());
    }
    
    public void onJoinPartition(JoinPartitionSuccessfulMessage message) {
        // The partition's table is registered before its session starts.
        tableRegistry.ensureTable(message.getPartition(), message.getResult());
        Logger2.getInstance().debug(this, "Joining partition: " + message.getPartition());
        lobbyController.getConnection(message.getPartition()).onConnectionEstablished();
    }

    public void onGameUnjoin(PlayerSeatedMessage message) {
        SessionId id = message.getPlayer();
        tableRegistry.unjoinTable(id);
        Logger2.getInstance().debug(this, "Unjoining game. " + message.getPlayer());
    }

    public void onPartitionUnjoin(PlayerStateMessage message) {
        // The table is removed before the session's partition call.
        tableRegistry.removeTable(message.getPlayer());
        Logger2.getInstance().debug(this, "Unjoining partition: " + message.getPlayer());
        lobbyController.getConnection(message.getPlayer()).onConnectionDisposed();
    }

    public void onLobbyRefreshPanel(Refresh msg) {
        viewController.goToLoggedInWithMetadata();
    }

    public void onSessionStart(Pause request) {
        viewController.handleLoginSuccess();
    }

    public void onError(ErrorInfo info) {
        playerStore.showMessage(info.getCode(), info.getDescription());
    }

    public void onRefreshPanel(Disconnect request) {
        viewController.goToAppStart();
    }

    public void onDisconnect(Heartbeat request) {
        viewController.reconnectIfNeeded();
    }

    public void onHide(HideLoginRequest msg) {
        viewController.goToLoggedOutSelfLimitation();
    }

    public void onPlayerEvent(ResultEnvelope result) {
        timer.closeAllTables();
        viewController.handleResult(result);
    }

    public void onMetaDataResponse(ProviderConfig message) {
        LobbyKey server = message.getProvider(); 
        Map queries = message.getOptions();
        Logger2.getInstance().debug(this, "Handling meta-data queries for " + server.getOwner());
        boolean playMoneyOnly = settings.isPlayMoneyOnly();
        // Overrides are applied before any query tree is built.
        SmallBetRule.applyOverrides(serviceLocator.asMap());
        // The provider's owner decides which tree is built. An unmatched owner builds nothing, yet
        // the query count is still logged and onMetaDataLoaded still runs. gameView must be a
        // LobbyGameRegistry whenever an owner matches.
        if (LobbyId.CASH_GAMES.getCode().equals(server.getOwner())) {
            QueryNode query = QueryTreeBuilder.createRingTree(queries);
            ((LobbyGameRegistry) gameView).setMilaNia(query);
        }
        else if (LobbyId.WAITING_LISTS.getCode().equals(server.getOwner())) {
            QueryNode query = QueryTreeBuilder.createWaitingListTree(queries);
            ((LobbyGameRegistry) gameView).setWaitingLists(query);
        }
        else if (LobbyId.SCHEDULED_TOURNAMENTS.getCode().equals(server.getOwner())) {
            QueryNode query = QueryTreeBuilder.createTourTree(queries);
            ((LobbyGameRegistry) gameView).setScheduledTournaments(query);
        }
        else if (LobbyId.QUICK_SEAT.getCode().equals(server.getOwner())) {
            QueryNode query = QueryTreeBuilder.createRingTorraTroTree(queries, settings,
                    playMoneyOnly, SeatingStrategy.valueOf(settings.getTorraTroQueryFilterStrategy()));
            ((LobbyGameRegistry) gameView).setTorraTroGames(query);
        }
        // queries must be non-null, since its size is read even when no tree was built.
        Logger2.getInstance().debug(this, "Parsed " + queries.size() + " number of queries");
        viewController.goToLoggedInWithMetadata();
        // The cash lists subscribe once their queries are known (TablePresenter.onOpen).
        if (LobbyId.CASH_GAMES.getCode().equals(server.getOwner())) {
            playerStore.getLobbyModels().showView(LobbyId.CASH_GAMES);
        }
    }

    public void onChatMessage(ItemList msg) {
        // All tables are closed before the joined items are shown as an application-wide message.
        timer.closeAllTables();
        onPlayerMessage(new NamedPlayerMessage(Message.join(msg.getItems(),
                "\n\n"), SessionId.application(), true));
    }

    public void onPing(Shutdown msg) {
        // The retry is scheduled for the current time in milliseconds.
        navigator.scheduleRetry(System.currentTimeMillis());
    }

    public void onReconnect(Logout request) {
        navigator.pollNow();
    }

    public void onBatchAdd(SegmentList batch) {
        playerStore.getClientUserInfo().setTournamentTickets(Arrays.asList(batch.getSegments()));
    }

    public void onSessionLimit(SessionTimeLimit info) {
        notifier.rescheduleSessionAfter(info.getTimeLeft());
    }

    public void onPeriodicLimit(PeriodicTimeLimit timeLimit) {
        notifier.scheduleSelfLimit(timeLimit.getTimeLeft(), timeLimit.getPeriod());
    }

    public void onSettingsChanged(config3.ClientSettings update) {
        // New properties reach the table controller before the layout refreshes.
        tableController.onProperties(update.getProperties());
        viewController.requestMetadata();
    }
}
