/*
 * Login state with no entry work that lists LOGGED_IN and METADATA_REQUEST as allowed and reports
 * RECONNECTING.
 */
package midarel;

import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;

public class ReconnectingState extends AbstractLoginState {
    public ReconnectingState(LoginController c) {
        super(c);
        setAllowedStates(LoginState.LOGGED_IN, LoginState.METADATA_REQUEST);
    }

    @Override
    protected void initState() {
        state = LoginState.RECONNECTING;
    }
}
