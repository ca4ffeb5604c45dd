/*
 * Abstract base for states that list LOGGED_IN as allowed. Entry closes all tables, posts a Ping
 * scoped to the application session and then selects the QUICK_SEAT lobby; subclasses only supply
 * their state code.
 */
package midarel;

import app.client2.LobbySelection;
import app.lobby5.GameCategory;
import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;
import app.payment2.Ping;
import app.sessions.SessionId;
import game.rules.TableEventListener;
import messaging.SettingsHolder;
import messaging.ScopedEvent;

public abstract class LoggedInState extends AbstractLoginState {
    /**
     * Receives the QUICK_SEAT lobby selection on entry.
     */
    private final LobbySelection sessionManager;
    /**
     * Used only to close all tables on entry.
     */
    private final TableEventListener logoutHandler;

    public LoggedInState(LoginController controller, LobbySelection sessionManager, TableEventListener logoutHandler) {
        super(controller);
        this.sessionManager = sessionManager;
        this.logoutHandler = logoutHandler;

        setAllowedStates(LoginState.LOGGED_IN);
    }

    /**
     * Order: close all tables, switch to a settings load with a Ping, and then select
     * QUICK_SEAT once switchState returns.
     */
    @Override
    public void onEnter() {
        logoutHandler.closeAllTables();

        ScopedEvent loadState = new ScopedEvent(new SettingsHolder(SessionId.application()), new Ping());
        controller.postMessage(loadState);

        sessionManager.setSelectedLobby(GameCategory.QUICK_SEAT);
    }


}
