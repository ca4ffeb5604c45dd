/*
 * Lobby screen for the Sit and Go category that turns variant names into sub-views and reports
 * joinable tournaments to a table event listener. The constructor initializes and hides the given
 * LobbyScreen, uses it as the window and registers this object with the activatable factory, and
 * dispose undoes that registration. Results and navigation requests look up the table for a
 * session id. A tournament is reported only if it is non-null, has players and has a valid
 * currency: onResult reports it as created and navigateTo as opened.
 */
package app.table4;

import app.base.ActionHandler;
import app.base.BaseController;
import app.callback.ActivatableFactory;
import app.callback.ResultCallback;
import app.client2.AbstractTableContext;
import app.client2.GameModel;
import app.client2.LobbySelection;
import app.client2.Tournament2;
import app.lobby5.GameCategory;
import app.lobby5.GameType;
import app.ui.navigation.TournamentNavigator;
import definitions.ConfigDefinitions;
import lingo.MessageProvider;
import lobby3.AbstractLobbyScreen;
import lobby3.LobbyScreen;
import lobby3.TableEventListener;
import app.sessions.SessionId;

/**
 * Лобі турнірів Sit and Go
 */
public class SitAndGoLobby extends AbstractLobbyScreen implements ResultCallback, ActionHandler, TournamentNavigator {

    private GameModel players;
    private TableEventListener events;
    private ActivatableFactory registry;

    public SitAndGoLobby(MessageProvider provider, ConfigDefinitions config, LobbySelection current,
                         GameModel players, TableEventListener events, ActivatableFactory activatables,
                         LobbyScreen lobbyScreen) {
        super(provider, current, GameCategory.SIT_AND_GO);
        this.players = players;
        this.events = events;
        this.registry = activatables;
        // A plain BaseController serves as the state provider.
        setState(new BaseController());

        // The screen is set up with the config and hidden before it becomes this window.
        lobbyScreen.initialize(config);
        lobbyScreen.setVisible(false);

        setWindow(lobbyScreen);
        subscribe();
    }

    private void subscribe() {
        registry.addListener(this);
    }

    private void unsubscribe() {
        registry.removeListener(this);
    }

    @Override
    public void dispose() {
        unsubscribe();
    }

    /**
     * Each base name selects the waiting view, and its _RUNNING form selects the running view of
     * the same game. Any other string leaves the sub-view unchanged.
     */
    public void onAction(String variant) {
        if (variant.equals("texas")) {
            screenManager.setSubView(GameType.SNG_WAITING_REAL_TEXAS);
        } else if (variant.equals("texas_RUNNING")) {
            screenManager.setSubView(GameType.SNG_RUNNING_REAL_TEXAS);
        } else if (variant.equals("omaha")) {
            screenManager.setSubView(GameType.SNG_WAITING_REAL_OMAHA);
        } else if (variant.equals("omaha_RUNNING")) {
            screenManager.setSubView(GameType.SNG_RUNNING_REAL_OMAHA);
        } else if (variant.equals("5cd")) {
            screenManager.setSubView(GameType.SNG_WAITING_REAL_5CD);
        } else if (variant.equals("5cd_RUNNING")) {
            screenManager.setSubView(GameType.SNG_RUNNING_REAL_5CD);
        } else if (variant.equals("7cs")) {
            screenManager.setSubView(GameType.SNG_WAITING_REAL_7CS);
        } else if (variant.equals("7cs_RUNNING")) {
            screenManager.setSubView(GameType.SNG_RUNNING_REAL_7CS);
        }
    }

    public void onResult(SessionId sessId) {
        // The cast expects the session id to belong to a Tournament2. A null table passes the cast
        // and is rejected by isJoinable.
        Tournament2 table = (Tournament2) players.getTable(sessId);

        if (isJoinable(table)) {
            String desc = table.getDescription();
            String tableTag = table.getName();
            // The table name goes as the third argument, after the description.
            events.onTableCreated(sessId, desc, tableTag);
        }
    }

    public boolean canNavigateTo(SessionId id) {
        AbstractTableContext table = players.getTable(id);
        // Unlike onResult and navigateTo, this also requires an active table and checks for null
        // before casting.
        if (table != null && table.isActive()) {
            return isJoinable((Tournament2) table);
        }
        return false;
    }

    public void navigateTo(SessionId id) {
        Tournament2 table = (Tournament2) players.getTable(id);

        if (isJoinable(table)) {
            String desc = table.getDescription();
            String link = table.getName();
            events.onTableOpened(id, desc, link);
        }
    }

    private boolean isJoinable(Tournament2 table) {
        // The checks run in order, so a null table never has its players or currency read.
        return table != null && table.hasPlayers() && table.getCurrency().isValid();
    }


}
