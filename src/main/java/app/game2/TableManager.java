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

/**
 * Reacts to table session callbacks by opening, moving and disposing table windows and their
 * contexts. Each entry point calls the thread guard first.
 */
public class TableManager implements StateListener {

    private final WindowManager windows;
    private final TableContextManager tableFactory;
    private final TorraTroPresenter authorizer;
    private final PreferencesManager settings;
    private final TableEventListener sessions;
    private final LobbyConnection tableStore;
    private final ConnectionFactory presenter;
    private final GameModel tableRegistry;
    private final CallbackFactory solneNo;
    private CallbackRegistry handListener;

    public TableManager(TorraTroPresenter authorizer, WindowManager windows, TableContextManager tableFactory, TableEventListener sessions, LobbyConnection tableStore, ConnectionFactory presenter, GameModel tableRegistry, PreferencesManager settings, CallbackFactory solneNo, CallbackRegistry handListener) {
        this.tableFactory = tableFactory;
        this.sessions = sessions;
        this.tableStore = tableStore;
        this.presenter = presenter;
        this.tableRegistry = tableRegistry;
        this.authorizer = authorizer;
        this.windows = windows;
        this.settings = settings;
        this.solneNo = solneNo;
        this.handListener = handListener;
    }

    public void onClose(SessionId sessionId) {
        EdtGuard.checkEdt();
        disposeWindow(sessionId);
    }

    public void onUpdate(SessionId sessionId, boolean animated, long delay, GameType gameType) {
        EdtGuard.checkEdt();
        Table table = null;
        if (tableRegistry.hasTable(sessionId)) {
            table = tableRegistry.getTableState(sessionId);
        }
        windows.openWindow(sessionId, animated, delay, gameType, tableStore, tableRegistry.getCurrentSeat(), table);
    }

    public void report(SessionId sessionId) {
        EdtGuard.checkEdt();
        Table table = tableRegistry.getTableState(sessionId);
        // The window, context and hand callback are created only on the first report. setOpened
        // runs every time, so repeated reports are no-ops.
        if (!table.isOpened()) {
            TableContext tableContext = tableFactory.createContext(table);
            boolean isSittable = authorizer.isTableJoinable(sessionId);
            windows.openSessionWindow(tableContext, sessions, tableStore, isSittable, presenter);
            // This runs after the window opens and binds the table to the new context's view.
            table.addListener(tableContext.getView());

            Callback callback = solneNo.createCallback(sessionId);
            handListener.register(sessionId, callback);
        }

        table.setOpened(true);
    }

    public void onLeave(SessionId sessionId) {
        // The window goes first, then the context, and last the session's hand callback is fired.
        EdtGuard.checkEdt();
        disposeWindow(sessionId);
        tableFactory.closeContext(sessionId);
        handListener.fire(sessionId);
    }

    public void onMove(SessionId from, SessionId to) {
        EdtGuard.checkEdt();
        prepareMove(from, to);

        FrameContainer container = windows.getWindow(to);
        // An existing window for the target is disposed, and its context gets TABLE_CLOSED, before
        // the source window takes its place.
        if (container != null) {
            container.dispose();
            TableContext tableContext = tableFactory.getContext(to);
            tableContext.fireEvent(TableEvent.TABLE_CLOSED);
        }
        windows.moveWindow(from, to);
        // The source context is reused for the target table, so its listeners and rotation carry
        // over.
        TableContext originalContext = tableFactory.getContext(from);
        Table table = tableRegistry.getTableState(to);
        originalContext.setTable(table);

        tableFactory.replaceContext(from, to, originalContext);
        table.addListener(originalContext.getView());

        Table oldTable = tableRegistry.getTableState(from);
        oldTable.removeListener(originalContext.getView());

        // The cast assumes the target game is a Tournament2; any other game throws
        // ClassCastException.
        Tournament2 tournament = (Tournament2) table.getGame();
        long info = tableRegistry.getClientUserInfo().getPlayerId();
        tournament.getSeatAt((int) info).setTableNumber(table.getActiveIndex());
        tournament.fireEvent(TournamentEventType.PLAYER_MOVED, Integer.valueOf(oldTable.getActiveIndex()), Integer.valueOf(table.getActiveIndex()));

        // The game state is requested only when a window for the target already existed.
        if (container != null) {
            sessions.requestGameState(to);
        }
    }

    void prepareMove(SessionId from, SessionId to) {
        // re-register the hand callback for the target session and release the source one
        handListener.fire(to);
        Callback callback = solneNo.createCallback(to);
        handListener.register(to, callback);
        handListener.fire(from);
    }

    public void onProperties(Properties properties) {
        settings.load(properties);
    }

    private void disposeWindow(SessionId sessionId) {
        final FrameContainer disposeMe = windows.unregister(sessionId);
        // A missing window is only logged, so repeated close or leave calls don't throw.
        if (disposeMe != null) {
            disposeMe.dispose();
        } else {
            Logger2.getInstance().warn(this, "Tried to dispose a window that has already been disposed. SessionId = " + sessionId);
        }
    }
}
