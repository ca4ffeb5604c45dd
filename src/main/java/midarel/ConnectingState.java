/*
 * Login state that lists LOGGING_IN as allowed, does nothing on entry and reports the
 * CONNECTION_FAILED code.
 */
package midarel;

import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;

public class ConnectingState extends AbstractLoginState {
    public ConnectingState(LoginController c) {
        super(c);
        setAllowedStates(LoginState.LOGGING_IN);
    }

    @Override
    protected void initState() {
        state = LoginState.CONNECTION_FAILED;
    }
}
