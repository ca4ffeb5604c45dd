/*
 * Tracks the selected cash-game lobby row and the login state, and derives its active state from
 * both. Login changes, list selection events and view loads each update selectedGame or loggedIn,
 * then refreshEnabled sets active only when logged in with a row other than NONE selected.
 * Selection changes and view loads also call onActivate. A ListenerBroadcaster is added as one of
 * its own listeners, so views added through addListener2 share that single registration.
 */
package gameui;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.client2.LobbyModel;
import app.client2.LobbySelection;
import app.events5.ListEvent;
import app.events5.ListEventListener;
import app.events5.ListEventType;
import app.events5.ViewEvent;
import app.events5.ViewEventListener;
import app.lobby3.LobbyRow;
import app.lobby3.LobbyRowId;
import app.lobby5.GameType;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;
import lingo.MessageProvider;

public class SelectedGameTracker extends BaseController implements LoginStateListener, ViewEventListener, ListEventListener
{
    private final LobbySelection gameEvents;
    private final LobbyModel gameRegistry;
    private LobbyRow selectedGame;
    private boolean loggedIn;
    private final ListenerBroadcaster listeners;

    public SelectedGameTracker(final LoginController loginController,
            MessageProvider messageProvider, LobbyModel gameRegistry, LobbySelection gameEvents)
    {
        super(messageProvider);
        this.gameRegistry = gameRegistry;
        this.gameEvents = gameEvents;
        loginController.addListener(this);
        registerListeners();
        listeners = new ListenerBroadcaster();
        addListener(listeners);

    }

    public void addListener2(VisibilityListener listener)
    {
        listeners.addListener(listener);
    }

    public void refreshEnabled()
    {
        boolean hasGame = hasSelectedGame();
        setActive3(loggedIn && hasGame);
    }

    private void registerListeners()
    {
        gameRegistry.addListener(this);
        gameEvents.addListener(this);
    }

    public LobbyRow getSelectedGame()
    {
        return selectedGame;
    }

    public boolean hasSelectedGame()
    {
        // Both null and a row whose id is NONE count as no selection.
        return selectedGame != null && selectedGame.getRowId() != LobbyRowId.NONE;
    }

    public void onEvent(ListEvent event)
    {
        if (event.getType() == ListEventType.SELECTED_ROW_CHANGED)
        {
            GameType gameType = event.getList();
            // A selection change in a non-cash list leaves the previous selection and the active
            // state untouched.
            if (gameType.isCash())
            {
                selectedGame = gameRegistry.getSelectedRow(gameType);
                refreshEnabled();
                onActivate();
            }
        }

    }

    @Override
    public void onLoaded(ViewEvent event)
    {
        GameType showList = gameEvents.getSubView();
        LobbyRowId row = gameRegistry.getSelectedRowId(showList);
        // On view load, a non-cash subview or a subview with no selected row clears the selection,
        // which makes refreshEnabled deactivate.
        if (showList.isCash() && row != LobbyRowId.NONE)
        {
            selectedGame = gameRegistry.getSelectedRow(showList);
        }
        else
        {
            selectedGame = null;
        }
        refreshEnabled();
        onActivate();
    }

    @Override
    public void onLoginStateChanged(LoginState state)
    {
        // RECONNECTING counts as logged in, so a reconnect does not deactivate the tracker.
        loggedIn = state == LoginState.LOGGED_IN || state == LoginState.RECONNECTING;
        refreshEnabled();
    }

}
