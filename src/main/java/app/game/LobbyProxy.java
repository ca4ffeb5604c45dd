/*
 * Connects one lobby through the LobbyService. It turns seat-list, query-cancel, table and lobby
 * events into interest requests on the PropertyUpdater that onConnected hands it. Connection
 * outcomes go to the inherited state handling through handleEvent. A reconnect request first asks
 * the ReconnectCallback to prepare and then calls connectLobby again. Interest updates come back
 * through onInterestUpdate and are posted as TableData tagged with the lobby and query id.
 */
package app.game;

import messaging.EventBus;
import messaging.SettingsHolder;
import app.events2.LobbyEvent;
import app.events2.QueryCancelEvent;
import app.events2.ReconnectingEvent;
import app.events2.SeatListEvent;
import app.events2.TableEvent;
import app.lobby.node.LobbyNodeUtils;
import app.lobby5.LobbyId;
import app.log.Logger2;
import app.message.RequestMessage;
import app.message.ResponseMessage;
import app.net.listener.SeatEventListener;
import app.net.listener.TableEventListener;
import app.property.ErrorCode;
import app.property.PropertyUpdater;
import app.property.Timestamp;
import connection3.RetryPolicy;
import lobby4.LobbySubscription;
import welremex.LobbyService;
import tabledata.TableData;
import java.util.List;

/**
 * Immutable state for LobbyProxy:
 *
 * sender: where to send messages sent to the client lobby connection
 * receiver: where to post messages received by the client lobby connection
 * lobby: the lobby this proxy connects to
 * initialNodes: initial connection topology
 * lobbyRegistry: source for lobby connection
 *
 * Mutable state for LobbyProxy:
 *
 * lobbyConnection: the PropertyUpdater (client) lobby connection
 * disposed: set once the lobby connection has been disposed
 *
 * lobbyConnection is null until connected, so it is checked before use.
 */
public class LobbyProxy extends ProxyConnection implements TableEventListener, SeatEventListener {

    private final LobbyId lobby;
    private final LobbyService lobbyRegistry;
    private boolean disposed;
    /**
     * Node id for the node interest, -1 until the first table event. After that, onLobbyEvent may
     * cancel query 1000 and onInterestUpdate reports node updates under this id.
     */
    private int nodeId = -1;
    private ReconnectCallback reconnectCallback;
    private PropertyUpdater lobbyConnection;
    private List initialNodes;

    LobbyProxy(LobbyId lobby, List initialNodes, LobbyService lobbyRegistry, EventBus sender, EventBus channel, ReconnectCallback reconnectCallback) {
        super(sender, channel);
        this.lobbyRegistry = lobbyRegistry;
        this.lobby = lobby;
        this.initialNodes = initialNodes;
        this.reconnectCallback = reconnectCallback;
    }

    @Override
    public RetryPolicy getReconnectPolicy() {
        return RetryPolicy.SLOW;
    }

    @Override
    public void onReconnectRequested(ReconnectingEvent event) {
        reconnectCallback.prepareReconnect();
        connectLobby();
    }

    public void connectLobby() {
        Logger2.getInstance().debug(this, "Trying to connect lobby: " + lobby.getCode());
        // Only starts the request; lobbyConnection stays unchanged until onConnected sets it.
        lobbyRegistry.createLobby(lobby.getCode(), initialNodes, this);
    }

    public void setPropertyUpdater(PropertyUpdater lobbyConnection) {
        this.lobbyConnection = lobbyConnection;
    }

    /**
     * Registers lobby query interests for the event's id.
     *
     * @param event
     */
    public void onSeatListEvent(SeatListEvent event) {


        if (!isConnectable()) {
            Logger2.getInstance().warn(this, "Lobby Invalid! Failed to register interest for query with id " + event.getSeat());
            return;
        }

        Logger2.getInstance().debug(this, "Registering lobby query interests with id " + event.getSeat() + " on lobby: " + lobby.getCode());

        int id = event.getSeat();
        List query = event.getEntries();
        // The seat id serves as the query id and as the second argument, so an onQueryCancel
        // carrying the same id cancels this interest.
        lobbyConnection.requestProperties(id, id, query, this);
    }

    public void onQueryCancel(QueryCancelEvent event) {

        Logger2.getInstance().debug(this, "Deregistering lobby query interest with id " + event.getId() + " on lobby: " + lobby.getCode());

        if (!isConnectable()) {
            // Unlike the register handlers, this handler has already logged before the check and
            // returns without a warning.
            return;
        }

        int id = event.getId();
        lobbyConnection.cancel(id);
    }

    public void onTableEvent(TableEvent event) {

        if (!isConnectable()) {
            Logger2.getInstance().warn(this, "Lobby Invalid! Failed to register lobby node interests for node with id " + event.getTable());
            return;
        }

        Logger2.getInstance().debug(this, "Registering lobby node interests with node id " + event.getTable() + " on lobby: " + lobby.getCode());

        Timestamp peek = event.getTable();
        int index = event.getCount();
        List nodes = event.getPlayers();
        // The count is stored as the node id, while the request always uses the fixed query id
        // 1000 and takes the Timestamp from getTable as its time argument.
        nodeId = index;
        lobbyConnection.requestPropertiesAt(1000, peek, nodes, this);
    }

    public void onLobbyEvent(LobbyEvent event) {

        Logger2.getInstance().debug(this, "Deregistering lobby node interests on lobby: " + lobby.getCode());

        // There is nothing to cancel before a table event has set nodeId.
        if (!isConnectable() || nodeId == -1) {
            return;
        }
        lobbyConnection.cancel(1000);
    }

    /**
     * Called with the new lobby connection once connected.
     *
     * @param lobbyConnection
     */
    public void onConnected(PropertyUpdater lobbyConnection) {

        Logger2.getInstance().debug(this, "Connected to lobby: " + lobby.getCode());

        setPropertyUpdater(lobbyConnection);
        // A new connection clears the disposed flag, so requests are accepted again after a
        // reconnect.
        disposed = false;
        handleEvent(ChannelState.CONNECTION_ESTABLISHED);
    }

    @Override
    protected void onConnectionStarted() {
        // Announces the started connection by sending a RequestMessage for this lobby on the send
        // bus.
        sendMessage(new RequestMessage(lobby));
    }

    public void onConnectFailed(ErrorCode errorCode) {
        Logger2.getInstance().debug(this, "Connection failed for lobby: " + lobby.getCode() + " with reason: " + errorCode.toString());
        handleEvent(ChannelState.CONNECTION_FAILED);
    }

    public void onConnectionLost() {
        Logger2.getInstance().debug(this, "Lost connection to lobby: " + lobby.getCode());
        handleEvent(ChannelState.CONNECTION_LOST);
        // Sent after the state change, the ResponseMessage for this lobby pairs with the
        // RequestMessage sent when a connection starts.
        sendMessage(new ResponseMessage(lobby));
    }

    public void onDisposed() {
        Logger2.getInstance().debug(this, "Lobby " + lobby.getCode() + " disposed.");
        // Only sets the flag and keeps lobbyConnection, but isConnectable now rejects requests
        // until the next onConnected.
        disposed = true;
    }

    public void onInterestUpdate(int queryId, List created, List deleted, List updated) {

        Logger2.getInstance().debug(this, "Lobby: " + lobby.getCode() + " was updated");
        Logger2.getInstance().debug(this, "       * " + lobby.getCode() + " - created: " + created.size());
        Logger2.getInstance().debug(this, "       * " + lobby.getCode() + " - updated: " + updated.size());
        Logger2.getInstance().debug(this, "       * " + lobby.getCode() + " - deleted: " + deleted.size());


        // Updates for the fixed node query 1000 are reported under the stored node id. For
        // example, after a table event with count 3, query 1000 goes out as 3, while other ids
        // pass through unchanged.
        if (queryId == 1000) {
            queryId = nodeId;
        }

        // Only the deleted entries are wrapped; the created and updated lists go into TableData as
        // received.
        List wrapped = LobbyNodeUtils.wrapAll(deleted);
        LobbySubscription lobbySubscription = new LobbySubscription(lobby, queryId);
        sendMessage(new TableData(lobby, lobbySubscription, created, wrapped, updated));
    }

    public void onInterestFailed(int queryId, ErrorCode errorCode) {
        Logger2.getInstance().warn(this, "Lobby interest failed on queryId " + queryId + " for lobby " + lobby.getCode() + ". Reason: " + errorCode);
    }

    public SettingsHolder getSourceId() {
        return new SettingsHolder(lobby);
    }

    private boolean isConnectable() {
        return lobbyConnection != null && !disposed;
    }
}
