/*
 * Most public actions first update the client-side state of the table, its deck state, and then
 * post a request. The table is found by resolving its outer context and then the table itself from
 * the same SessionId. Reserving a seat, reserving any seat and sitting in do nothing once the
 * periodic limit is reached. Each auto-flag setter re-sends all three auto preferences together.
 * Leaving, closing a window and closing all tables end in gameRouter.onLeave.
 */
package app.requests;

import app.betting.ActionHolder;
import app.betting.ActionKey;
import app.betting.ActionSelector;
import app.betting.BetSizing;
import app.card.Card;
import app.card.CardList;
import app.client2.AbstractTableContext;
import app.client2.ClientInfo;
import app.client2.ConnectionState;
import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.convert2.ModelConverter;
import app.error2.ConfigException;
import app.events2.ClockEvent;
import app.events2.ModelEvent;
import app.events2.RebuyEvent;
import app.events2.RefreshEvent;
import app.events2.ShutdownEvent;
import app.events2.UpdateEvent;
import app.i18n.Credits;
import app.log.Logger2;
import app.records.SeatIndex;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import common.StreamSerializable;
import events.StateListener;
import poker.action.ActionType;
import poker.net.request.AnteRequest;
import poker.net.request.ChangeCardsRequest;
import poker.net.request.ForcedBringInRequest;
import poker.net.request.GameStateRequest;
import poker.net.request.ReserveAnySeatRequest;
import poker.net.request.SitInRequest;
import poker.net.request.UpdatePrivatePreferencesRequest;
import poker.protocol.BringInType;
import game.rules.AddonInfo;
import game.rules.RebuyInfo;
import game.rules.TableEventListener;
import messaging.BaseEvent;
import messaging.EventBus;
import messaging.ScopedEvent;
import messaging.SettingsHolder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Turns table actions into events on the EventBus, each scoped to its SessionId. Protocol
 * requests are wrapped in ModelEvent. After dispose the collaborators are null, and only
 * leaveTable checks the closed flag.
 */
public class TableActions implements TableEventListener {

    /**
     * All outgoing traffic passes through sendMessage to this bus.
     */
    private EventBus eventBus;

    /**
     * The source of tables, contexts and the client user info behind the periodic-limit checks.
     */
    private GameModel tableManager;
    /**
     * Can be replaced through the package-private setter; the constructor installs the default
     * factory.
     */
    private RequestFactory requestFactory;
    private boolean closed = false;
    private final ClientSettings settings;

    /**
     * Told about each table that is left or has its window closed.
     */
    private StateListener gameRouter;

    public TableActions(GameModel tableManager, EventBus eventBus, ClientSettings settings, StateListener gameRouter) {

        this.tableManager = tableManager;
        this.eventBus = eventBus;
        this.settings = settings;
        this.gameRouter = gameRouter;
        setRequestFactory(new RequestFactory());
    }

    void setRequestFactory(RequestFactory requestFactory) {

        this.requestFactory = requestFactory;
    }

    public void requestReserveSeat(SessionId id, SeatIndex seat) {
        // When the limit is reached the call silently does nothing. getTable is used without an
        // existence check, unlike requestReserveAnySeat.
        if (!tableManager.getClientUserInfo().isPeriodicLimitReached()) {

            Table table = getTable(id);
            // The waiting flag follows seat.isSeated() here, while reserving any seat always sets
            // it to true.
            table.getDeckState().setWaitingToBeSeated(seat.isSeated());
            sendRequest(id, requestFactory.createReserveSeatRequest(seat.getIndex()));
        }
    }

    public void requestReserveAnySeat(SessionId id) {
        // Nothing happens, and nothing is logged, when the limit is reached or the manager holds
        // no table for this id.
        if (!tableManager.getClientUserInfo().isPeriodicLimitReached()) {
            if (tableManager.hasTable(id)) {

                Table table = tableManager.getTableState(id);
                table.getDeckState().setWaitingToBeSeated(true);
                sendRequest(id, new ReserveAnySeatRequest());
            }
        }
    }

    public void requestCancelReservation(SessionId id) {

        // The local seat and waiting flag are cleared before the cancel request is posted.
        Table table = getTable(id);
        table.getDeckState().setSeatIndex(SeatIndex.NONE);
        table.getDeckState().setWaitingToBeSeated(false);

        sendRequest(id, requestFactory.createCancelReservationRequest());
    }

    public void requestSitDownOrReserveChips(SessionId id, Credits credits) {

        ClientInfo status = getTable(id).getDeckState();
        // The request is built from whether the player is already active at the table.
        boolean activeAtTable = status.isActiveAtTable();
        status.setWaitingForNextHand(true);

        sendRequest(id, requestFactory.createSeatingRequest(credits, activeAtTable));
    }

    /**
     * The chosen auto action is stored locally first, then handed with the mapper to the factory
     * to build the request.
     */
    public void requestAutoAction(SessionId id, ActionHolder holder) {
        ActionType action = holder.getAction();
        getTable(id).getDeckState().setAutoAction(action);

        ActionCodeMapper mapper = new ActionCodeMapper();
        sendRequest(id, requestFactory.createAutoInTurnRequest(mapper, action));
    }

    public void requestBettingAction(SessionId id, ActionKey key) {
        // INVALID is rejected before any state is read or sent.
        if (key.getActionType() == ActionType.INVALID) {
            throw new IllegalArgumentException("Invalid request");
        }

        Table table = getTable(id);
        BetSizing pot = table.getDeckState().getBetSizing();
        ActionSelector actions = table.getDeckState().getActionSelector();
        SeatIndex index = table.getDeckState().getSeatIndex();

        debugBettingAction(table, index);

        sendRequest(id, requestFactory.createBettingRequest(pot, actions, key));
        // The pending action is cleared only after the request is posted, so a failure in getTable
        // or the factory leaves it in place.
        clearPendingAction(id);
    }

    /**
     * Logs only for a seated client. Tournament players also log their after-hand currency.
     */
    private void debugBettingAction(Table table, SeatIndex index) {
        if (index.isSeated()) {
            Player player0 = table.getSeat(index).getPlayer();

            Logger2.getInstance().debug(this, "Making betting action. Client stack is " + player0.getStack() +
                    ", client bet pile is: " + player0.getBet());
            if (player0 instanceof Tournament) {
                Logger2.getInstance().debug(this, "Client after hand stack is: " + ((Tournament) player0).getCurrency());
            }
        }
    }

    /**
     * Returns early after dispose, since the fields are null by then. The shutdown event is
     * posted before local state changes. onLeave is always called at the end, even when the table
     * was already removed.
     */
    public void leaveTable(SessionId handId) {
        if (closed) {
            return;
        }
        sendMessage(handId, new ShutdownEvent());

        try {
            // Per the catch below, a ConfigException here means the table was already removed;
            // local updates are then skipped, but onLeave still runs.
            Table table = tableManager.getTableState(handId);
            table.setOpened(false);

            table.getDeckState().setSeatIndex(SeatIndex.NONE);
            table.getDeckState().setWaitingToBeSeated(false);

            AbstractTableContext outerTable = tableManager.findTable(handId);
            // An active outer context is cast to Tournament2, so active contexts here must be
            // tournaments.
            if (outerTable != null && outerTable.isActive()) {
                //Update the tournament which the table is attached to.
                Tournament2 tour = (Tournament2) outerTable;
                table.removeTournamentListener(tour);
                tour.fireGeneralChange();
            }
        } catch (ConfigException e) {
            Logger2.getInstance().debug(this,
                    "Leaving a table when the table object had already been removed. Message is " + e.getMessage());
        }

        gameRouter.onLeave(handId);
    }

    /**
     * Only notifies the router. Unlike leaveTable, it posts no ShutdownEvent and changes no local
     * state.
     */
    public void closeTableWindow(SessionId id) {

        gameRouter.onLeave(id);
    }

    /**
     * Marks the player as wanting to sit out, then sends the sit-out request.
     */
    public void requestSitOut(SessionId handId) {

        setWantsToSitOutFlag(handId, true);
        sendRequest(handId, requestFactory.createSitOutRequest());
    }

    public void requestSitIn(SessionId handId, boolean waitForBigBlind) {

        // When the limit is reached, the wants-to-sit-out flag is left unchanged and no request is
        // sent.
        if (!tableManager.getClientUserInfo().isPeriodicLimitReached()) {

            setWantsToSitOutFlag(handId, false);
            SitInRequest request = requestFactory.createSitInRequest();
            // The waitForBigBlind argument is sent as the wait-for-big-blind flag.
            request.setWaitForBigBlind(waitForBigBlind);
            sendRequest(handId, request);
        }
    }

    public void requestMuckDecision(SessionId handId, boolean muck) {

        // The pending action is cleared first, and the table's auto-muck setting is sent along
        // with this decision.
        clearPendingAction(handId);
        boolean autoMuck = getTable(handId).getDeckState().isAutoMuckCards();

        sendRequest(handId, requestFactory.createMuckDecisionRequest(muck, autoMuck));
    }

    public void requestPayAnte(SessionId handId, boolean payAnte) {

        AnteRequest request = new AnteRequest();
        request.setPayAnte(payAnte);
        // This request always carries auto-pay-ante false. The local auto-pay flag travels only
        // through sendPrivatePreferences.
        request.setAutoPayAnte(false);
        clearPendingAction(handId);
        sendRequest(handId, request);
    }

    public void requestStandPat(SessionId id) {

        // Standing pat is a card-change request with an empty list, sent after the swap option is
        // switched off locally.
        getTable(id).getDeckState().setSwapCardsOption(false);
        ChangeCardsRequest request = new ChangeCardsRequest();
        List<Card> emptyList = Collections.<Card>emptyList();
        request.setCards(emptyList);
        sendRequest(id, request);
    }

    public void requestDiscard(CardList discards, SessionId id) {

        getTable(id).getDeckState().setSwapCardsOption(false);
        ChangeCardsRequest request = new ChangeCardsRequest();
        // Converts the discards into protocol cards using the model.
        ModelConverter converter = new ModelConverter(tableManager);
        // Discards go out as the same request type as standing pat, but with the converted cards.
        List<Card> newCards = converter.convertBreak(discards);
        request.setCards(newCards);
        sendRequest(id, request);
    }

    /**
     * Changes local state only; no request is sent.
     */
    public void toggleSwapCard(SessionId id, Card card) {
        getTable(id).getDeckState().toggleSwapCard(card);
    }

    public void requestPayBlinds(SessionId handId, boolean payBlinds) {

        clearPendingAction(handId);

        sendRequest(handId, requestFactory.createBlindsRequest(payBlinds));
    }

    /**
     * The flag is stored, then a preferences request carrying all three auto flags is sent. The
     * helper also disables the deck state.
     */
    public void setAutoPostBlinds(SessionId handId, boolean autoPostBlinds) {

        setAutoPostBlindsFlag(handId, autoPostBlinds);
        sendPrivatePreferences(handId);
    }

    public void setAutoPayAntes(SessionId handId, boolean autoPayAntes) {

        setAutoPayAntesFlag(handId, autoPayAntes);
        sendPrivatePreferences(handId);
    }

    public void setAutoMuckCards(SessionId handId, boolean autoMuckCards) {

        setAutoMuckCardsFlag(handId, autoMuckCards);
        sendPrivatePreferences(handId);
    }

    /**
     * Away and back are sent as-is, with no local state change.
     */
    public void requestIAmAway(SessionId id) {

        sendRequest(id, requestFactory.createIAmAwayRequest());
    }

    public void requestIAmBack(SessionId id) {

        sendRequest(id, requestFactory.createIAmBackRequest());
    }

    /**
     * Local state only; the amount is used when a betting request is later built.
     */
    public void setBetAmount(SessionId id, Credits amount) {

        getTable(id).getDeckState().setBettingOptionsAmount(amount);
    }

    public void requestRebuy(SessionId id) {

        // A null from the manager means the tournament was removed, and the call only logs a
        // warning.
        Tournament2 tour = (Tournament2) tableManager.getTable(id);
        if (tour != null) {
            RebuyInfo policy = tour.getRebuyPolicy();

            // The rebuy-waiting state is set and announced before the RebuyEvent, built from the
            // policy's cost, timestamp and limit, is posted.
            tour.setRebuyWaiting(true);
            tour.fireGeneralChange();
            sendMessage(id, new RebuyEvent(policy.getRebuyCost().getAmount(), policy.getTimestamp(),
                    policy.getRebuyLimit().getAmount()));
        } else {
            Logger2.getInstance().warn("Could not perform the rebuy request, the tournament has been removed. Tour id = " + id);
        }
    }

    public void requestAddon(SessionId id) {

        Tournament2 tour = (Tournament2) tableManager.getTable(id);
        if (tour != null) {

            AddonInfo policy = tour.getAddonPolicy();
            // The ClockEvent carries the addon policy's start amount and period time.
            sendMessage(id, new ClockEvent(policy.getStartType().getAmount(), policy.getPeriodTime()));
        } else {
            Logger2.getInstance().warn("Could not perform the addon request, the tournament has been removed. Tour id = " + id);
        }
    }

    public void requestDeclineRebuy(SessionId id) {

        // Declining changes no local state and just posts an UpdateEvent.
        sendMessage(id, new UpdateEvent());
    }

    public void requestBringInDecision(SessionId id, boolean decision) {

        clearPendingAction(id);
        ForcedBringInRequest request = new ForcedBringInRequest();
        // The decision is encoded as 1 for true and 0 for false.
        request.setDecision(new BringInType(decision ? 1 : 0));
        sendRequest(id, request);
    }

    /**
     * Protected, so subclasses can trigger a full preferences send. Auto-muck always comes from
     * local state.
     */
    protected void sendPrivatePreferences(SessionId handId) {

        Table table = getTable(handId);

        boolean autoPostBlinds = table.getDeckState().isAutoPostBlinds();
        boolean autoMuckCards = table.getDeckState().isAutoMuckCards();
        boolean autoPayAntes = table.getDeckState().isAutoPayAntes();

        // In an active game the request always says auto-post blinds and auto-pay antes, whatever
        // the local flags hold; the local flags themselves are not changed. For example, local
        // autoPostBlinds false still sends true.
        if (table.getGame().isActive()) {
            autoPostBlinds = true;
            autoPayAntes = true;
        }
        UpdatePrivatePreferencesRequest request = requestFactory.createPrivatePreferencesRequest(autoPostBlinds, autoMuckCards);
        request.getPrivatePreferences().setAutoPayAntes(autoPayAntes);
        sendRequest(handId, request);
    }

    private void clearPendingAction(SessionId id) {

        // Clears the deck state's transient data after an answer to a pending decision.
        getTable(id).getDeckState().clearTransientState();
    }

    private void setAutoPostBlindsFlag(SessionId handId, boolean autoPostBlinds) {

        getTable(handId).getDeckState().setAutoPostBlinds(autoPostBlinds);
        // Setting auto-post blinds also disables the deck state, which the other two flag setters
        // do not do.
        getTable(handId).getDeckState().setEnabled(false);
    }

    private void setAutoPayAntesFlag(SessionId handId, boolean autoPayAntes) {

        getTable(handId).getDeckState().setAutoPayAntes(autoPayAntes);
    }

    private void setAutoMuckCardsFlag(SessionId handId, boolean autoMuckCards) {

        getTable(handId).getDeckState().setAutoMuckCards(autoMuckCards);
    }

    private void setWantsToSitOutFlag(SessionId handId, boolean wantsToSitOut) {

        getTable(handId).getDeckState().setWantsToSitOut(wantsToSitOut);
    }

    private void sendRequest(SessionId id, StreamSerializable request) {

        // Every protocol request is wrapped in a ModelEvent and then scoped like any other
        // message.
        sendMessage(id, new ModelEvent(request));
    }

    private void sendMessage(SessionId id, BaseEvent msg) {

        // The SettingsHolder carries the session id, so receivers can tell which table or
        // tournament the event belongs to.
        SettingsHolder sender = new SettingsHolder(id);
        ScopedEvent wrapper = new ScopedEvent(sender, msg);
        eventBus.post(wrapper);
    }

    private Table getTable(SessionId id) {

        // A two-level lookup. If findTable returns null, this throws NullPointerException, so
        // callers must only pass ids of tables that are known.
        AbstractTableContext outer = tableManager.findTable(id);
        return outer.findTable(id);
    }

    public void requestReconnect(Table foundTable) {

        if (foundTable != null) {
            // The table is marked disconnected locally, then a RefreshEvent is posted to the
            // session of the table's container id.
            foundTable.getDeckState().setConnectionState(ConnectionState.disconnected());
            sendMessage(SessionId.forTable(foundTable.getContainerId()), new RefreshEvent());
        } else {

            Logger2.getInstance().error("Could not send a RetryConnectionMessage since the supplied Table object was null.");
        }
    }

    /**
     * Order matters. Open tables are closed while tableManager is still set. Then every reference
     * is dropped and closed is set, so later leaveTable calls return early.
     */
    public void dispose() {

        closeAllTables();
        gameRouter = null;
        eventBus = null;
        tableManager = null;
        requestFactory = null;
        closed = true;
    }

    public void requestGameState(SessionId id) {

        sendRequest(id, new GameStateRequest());
    }

    public void closeAllTables() {

        Logger2.getInstance().debug(this, "TableActions closing all open tables");
        // Works on a list built before the loop, so closing tables cannot disturb the iteration.
        // No ShutdownEvent or protocol request is sent, unlike leaveTable.
        Iterator iterator = getOpenTables().iterator();
        while (iterator.hasNext()) {
            Table openTable = (Table) iterator.next();
            openTable.setOpened(false);
            openTable.getDeckState().setWaitingToBeSeated(false);
            closeTableWindow(SessionId.forTable(openTable.getContainerId()));
        }
    }

    public boolean hasOpenTables() {
        return getOpenTables().size() > 0;
    }

    /**
     * Copies the manager's contexts into a new list, flattens each context's tables and keeps the
     * opened ones. Contexts holding {A open, B closed} and {C open} give [A, C].
     */
    private List getOpenTables() {
        List list = new ArrayList();
        List openTables = new ArrayList(tableManager.getTables());
        Iterator it = openTables.iterator();

        while (it.hasNext()) {
            AbstractTableContext temp = (AbstractTableContext) it.next();
            List tempTables = temp.getAllTables();
            Iterator iterator = tempTables.iterator();
            while (iterator.hasNext()) {
                Table table = (Table) iterator.next();
                if (table.isOpened()) {
                    list.add(table);
                }
            }
        }
        return list;
    }

    public void sitOutAndTurnOffAutoPost(SessionId handId) {

        // Sends the sit-out request, then two preferences requests, one per setter, each carrying
        // all three flags; only the last one reflects both flags set to false.
        // TableServiceImpl.createTable calls this when the periodic limit is already reached.
        requestSitOut(handId);
        setAutoPayAntes(handId, false);
        setAutoPostBlinds(handId, false);
    }

    /**
     * Sends a request built by the factory, with no local state change.
     */
    public void requestReserveChipsOptions(SessionId handId) {

        sendRequest(handId, requestFactory.createReserveChipsOptionsRequest());
    }
}
