/*
 * Login state with no entry work that lists RECONNECTING and LOGGING_IN as allowed and reports
 * TOKEN_TIMEOUT.
 */
package midarel;

import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;

public class TokenTimeoutState extends AbstractLoginState {
    public TokenTimeoutState(LoginController c) {
        super(c);
        setAllowedStates(LoginState.RECONNECTING, LoginState.LOGGING_IN);
    }

    @Override
    protected void initState() {
        state = LoginState.TOKEN_TIMEOUT;
    }
}
