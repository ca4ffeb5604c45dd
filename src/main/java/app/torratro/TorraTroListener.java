/*
 * Controller glue between the lobby models, the login controller and the quick seat pane: the
 * constructor subscribes to six sources, and each callback forwards to the owner's
 * TorraTroCallback methods. Login state and the lobby selection together decide the active flag
 * that updateLoggedInState passes to setActive3. onResume removes every subscription, and the pane
 * calls it from dispose. The listener also counts quick-seat rows and players for a seat
 * configuration, and it keeps the flag that stops the start-pane images from loading twice.
 */
package app.torratro;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.client2.GameModel;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;
import app.lobby5.GameType;
import app.lobby5.LobbyId;
import app.poker.query.QueryNodeData;
import app.poker.query.QueryTreeFactory;
import app.events5.AccountEvent;
import app.events5.AccountEventListener;
import app.events5.AccountEventType;
import app.events5.ListEvent;
import app.events5.ListEventListener;
import app.events5.ListEventType;
import app.events5.UpdateListener;
import app.events5.ViewChangeListener;
import app.events5.ViewEvent;
import app.events5.ViewEventListener;
import app.events5.ViewType;

import java.util.List;

/**
 * This class handles listening for various app events. This is the controller glue code of
 * the quick seat panel.
 */
public class TorraTroListener extends BaseController implements LoginStateListener, UpdateListener,
        AccountEventListener, ViewEventListener, ListEventListener, ViewChangeListener {
    /**
     * True while logged in or reconnecting; updateLoggedInState combines it with the lobby
     * selection.
     */
    private boolean loggedIn;
    private GameModel context;
    private LoginController eventBus;
    private QueryTreeFactory filter;
    private TorraTroCallback owner;
    /**
     * Set by ImagesLoadedCallback once the start-pane HTML is shown; nothing here resets it.
     */
    private boolean startPaneShown;

    public TorraTroListener(
            GameModel context,
            VisibilityListener host,
            LoginController eventBus,
            QueryTreeFactory filter,
            TorraTroCallback owner) {
        super(host);
        this.context = context;
        this.eventBus = eventBus;
        this.filter = filter;
        this.owner = owner;
        this.startPaneShown = false;
        this.loggedIn = false;
        // Subscribes during construction; unless onResume runs later, the sources keep a reference
        // to this listener.
        register(this.eventBus, this.filter);
    }

    private void register(LoginController eventBus, QueryTreeFactory filter) {
        // Register with all event sources here
        context.getLobbyModels().getLobbySelection().addListener(this);
        context.getLobbyModels().getLobbyModel().addListener(this);
        context.getClientUserInfo().addListener(this);
        context.getLobbyModels().addViewListener(LobbyId.QUICK_SEAT, this);
        filter.addListener(this);
        eventBus.addListener(this);
    }

    /**
     * Must mirror register source for source; a source left out here keeps this listener
     * registered.
     */
    private void unregister(LoginController eventBus, QueryTreeFactory filter) {
        // Unregister with all event sources we're listening to here
        context.getLobbyModels().getLobbySelection().removeListener(this);
        context.getLobbyModels().getLobbyModel().removeListener(this);
        context.getClientUserInfo().removeListener(this);
        context.getLobbyModels().removeViewListener(LobbyId.QUICK_SEAT, this);
        filter.removeListener(this);
        eventBus.removeListener(this);
    }

    /**
     * Builds query trees from the seat selection and counts the matching quick-seat lobby rows;
     * TorraTroPane shows this number in its status label.
     */
    public int countQuickSeats(QueryNodeData[] seats) {
        List list = filter.buildTrees(seats);

        return context.getLobbyModels().getLobbyModel().countRows(GameType.QUICK_SEAT, list);
    }

    /**
     * Same trees as countQuickSeats, but counts players; the pane uses a nonzero result to pick
     * the first-to-play title.
     */
    public int countTorraTroPlayers(QueryNodeData[] seats) {
        List list = filter.buildTrees(seats);

        return context.getLobbyModels().getLobbyModel().countPlayers(GameType.QUICK_SEAT, list);
    }

    /**
     * Active only when logged in and isTorraTro holds for the lobby selection; reconnecting with
     * another selection gives inactive.
     */
    private void updateLoggedInState() {
        setActive3(loggedIn && context.getLobbyModels().getLobbySelection().isTorraTro());
    }

    /**
     * Only the top lobby view triggers a recheck; other view types are ignored.
     */
    public void onLoaded(ViewEvent event) {
        if (event.getView() == ViewType.LOBBY_TOP_VIEW) {
            updateLoggedInState();
        }
    }

    public String getName() {
        return context.getClientUserInfo().getNickName();
    }

    /**
     * Only nickname changes reach the owner, whose onRefresh rebuilds the welcome text.
     */
    public void onEvent(AccountEvent event) {
        if (event.getType() == AccountEventType.NICK_NAME) {
            owner.onRefresh();
        }
    }

    /**
     * Any update notification calls the owner's onStart, which in TorraTroPane restores the saved
     * selection.
     */
    public void onUpdate() {
        owner.onStart();
    }

    /**
     * RECONNECTING counts as logged in, so the pane stays active during a reconnect.
     */
    public void onLoginStateChanged(LoginState loginState) {
        loggedIn = loginState == LoginState.LOGGED_IN || loginState == LoginState.RECONNECTING;
        updateLoggedInState();
    }

    /**
     * Only a change to the quick-seat list calls onStop, which in TorraTroPane refreshes the
     * player-count labels.
     */
    public void onEvent(ListEvent event) {
        if (event.getType() == ListEventType.LIST_CHANGED) {
            if (event.getList() == GameType.QUICK_SEAT) {
                owner.onStop();
            }
        }
    }

    /**
     * Opening calls the owner's onClose, which in TorraTroPane resends the seat selection while
     * active.
     */
    public void onOpen() {
        owner.onClose();
    }

    public void onClose() { }

    /**
     * Removes every subscription made in the constructor; TorraTroPane calls it from dispose.
     */
    public void onResume() {
        unregister(this.eventBus, this.filter);
    }

    public void setStartPaneShown(boolean shown) {
        this.startPaneShown = shown;
    }

    public boolean isStartPaneShown() {
        return startPaneShown;
    }

}
