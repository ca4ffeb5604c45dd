/*
 * Subclass of LoggedInState that inherits its entry steps (table closing, Ping and QUICK_SEAT) and
 * reports LOGGED_OUT_IDLE.
 */
package midarel;

import app.client2.LobbySelection;
import app.login.LoginController;
import app.login.LoginState;
import game.rules.TableEventListener;

public class LoggedOutIdleState extends LoggedInState {
    public LoggedOutIdleState(LoginController c, LobbySelection sessionManager, TableEventListener logoutHandler) {
        super(c, sessionManager, logoutHandler);
    }

    @Override
    protected void initState() {
        state = LoginState.LOGGED_OUT_IDLE;
    }
}
