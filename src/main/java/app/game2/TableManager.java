/*
 * Opens, moves and closes table windows in response to table lifecycle notifications. It keeps
 * each table's context, listener and session callback in line with the window. report builds a
 * TableContext and window the first time an unopened table is reported, binds the context's
 * message handler to the table and registers a callback from solneNo. onLeave disposes the window,
 * closes the context and fires the callbacks. onMove hands an existing context and window from one
 * session to another, swaps the table listener and records the player's new table in the
 * tournament. Every handler except onProperties starts with EdtGuard.checkEdt().
 */
package app.game2;

import app.log.Logger2;

import app.client2.EdtGuard;
import app.client2.GameModel;
import app.client2.Table;
import app.client2.Tournament2;

import app.milania.WindowManager;
import app.callbacks.Callback;
import app.callbacks.CallbackFactory;
import app.callbacks.CallbackRegistry;
import app.connection.ConnectionFactory;
import app.events5.TournamentEventType;
import app.frame.FrameContainer;
import app.lobby5.LobbyConnection;
import app.preferences.PreferencesManager;
import app.ixviren.TorraTroPresenter;
import app.sessions.SessionId;

import events.StateListener;

import java.util.Properties;

import game.rules.GameType;
import game.rules.TableEventListener;

public class TableManager implements StateListener {

    private final WindowManager windows;
    private final TableContextManager contextManager;
    private final TorraTroPresenter torraTro;
    private final PreferencesManager preferences;
    private final TableEventListener tableActions;
    private final LobbyConnection lobbyConnection;
    private final ConnectionFactory connectionFactory;
    private final GameModel gameModel;
    /**
     * Builds the per-session Callback objects that are registered in callbacks.
     */
    private final CallbackFactory solneNo;
    private CallbackRegistry callbacks;

    public TableManager(TorraTroPresenter torraTro, WindowManager windows, TableContextManager contextManager, TableEventListener tableActions, LobbyConnection lobbyConnection, ConnectionFactory connectionFactory, GameModel gameModel, PreferencesManager preferences, CallbackFactory solneNo, CallbackRegistry callbacks) {
        this.contextManager = contextManager;
        this.tableActions = tableActions;
        this.lobbyConnection = lobbyConnection;
        this.connectionFactory = connectionFactory;
        this.gameModel = gameModel;
        this.torraTro = torraTro;
        this.windows = windows;
        this.preferences = preferences;
        this.solneNo = solneNo;
        this.callbacks = callbacks;
    }

    public void onClose(SessionId sessionId) {
        EdtGuard.checkEdt();
        disposeWindow(sessionId);
    }

    /**
     * table stays null when the model has no state for the session, and openWindow then receives
     * null.
     */
    public void onUpdate(SessionId sessionId, boolean animated, long delay, GameType gameType) {
        EdtGuard.checkEdt();
        Table table = null;
        if (gameModel.hasTable(sessionId)) {
            table = gameModel.getTableState(sessionId);
        }
        windows.openWindow(sessionId, animated, delay, gameType, lobbyConnection, gameModel.getCurrentSeat(), table);
    }

    public void report(SessionId sessionId) {
        EdtGuard.checkEdt();
        Table table = gameModel.getTableState(sessionId);
        // Only an unopened table gets a context and window here, and setOpened(true) below runs on
        // every call, so later reports skip this block.
        if (!table.isOpened()) {
            TableContext tableContext = contextManager.createContext(table);
            boolean isSittable = torraTro.isTableJoinable(sessionId);
            windows.openSessionWindow(tableContext, tableActions, lobbyConnection, isSittable, connectionFactory);
            // This runs after the window opens and binds the table to the new context's message handler.
            table.addListener(tableContext.getMessageHandler());

            Callback callback = solneNo.createCallback(sessionId);
            callbacks.register(sessionId, callback);
        }

        table.setOpened(true);
    }

    /**
     * The window is disposed first, then the context is closed, then the session's callbacks are
     * fired.
     */
    public void onLeave(SessionId sessionId) {
        EdtGuard.checkEdt();
        disposeWindow(sessionId);
        contextManager.closeContext(sessionId);
        callbacks.fire(sessionId);
    }

    public void onMove(SessionId from, SessionId to) {
        EdtGuard.checkEdt();
        prepareMove(from, to);

        // A window already open for the target session is disposed, and its context is told
        // TABLE_CLOSED before the source window takes its place.
        FrameContainer container = windows.getWindow(to);
        if (container != null) {
            container.dispose();
            TableContext tableContext = contextManager.getContext(to);
            tableContext.fireEvent(TableEvent.TABLE_CLOSED);
        }
        windows.moveWindow(from, to);
        TableContext originalContext = contextManager.getContext(from);
        Table table = gameModel.getTableState(to);
        // setTable fires TABLE_IS_CHANGING and TABLE_CHANGED on the moved context's listeners.
        originalContext.setTable(table);

        contextManager.replaceContext(from, to, originalContext);
        // The handler is added to the new table before it is removed from the old one.
        table.addListener(originalContext.getMessageHandler());

        Table oldTable = gameModel.getTableState(from);
        oldTable.removeListener(originalContext.getMessageHandler());

        // The target table's game must be a Tournament2, or this cast throws ClassCastException.
        Tournament2 tournament = (Tournament2) table.getGame();
        long info = gameModel.getClientUserInfo().getPlayerId();
        // The player id, narrowed to int, selects the tournament seat whose table number is set.
        tournament.getSeatAt((int) info).setTableNumber(table.getActiveIndex());
        tournament.fireEvent(TournamentEventType.PLAYER_MOVED, Integer.valueOf(oldTable.getActiveIndex()), Integer.valueOf(table.getActiveIndex()));

        // The game state is requested only when a window for the target already existed.
        if (container != null) {
            tableActions.requestGameState(to);
        }
    }

    void prepareMove(SessionId from, SessionId to) {
        // re-register the hand callback for the target session and release the source one
        callbacks.fire(to);
        Callback callback = solneNo.createCallback(to);
        callbacks.register(to, callback);
        callbacks.fire(from);
    }

    public void onProperties(Properties properties) {
        preferences.load(properties);
    }

    /**
     * A missing window, such as on a second close of the same session, is only logged.
     */
    private void disposeWindow(SessionId sessionId) {
        final FrameContainer disposeMe = windows.unregister(sessionId);
        if (disposeMe != null) {
            disposeMe.dispose();
        } else {
            Logger2.getInstance().warn(this, "Tried to dispose a window that has already been disposed. SessionId = " + sessionId);
        }
    }
}
