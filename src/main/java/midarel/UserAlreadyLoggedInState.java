/*
 * Login state with no entry work that lists LOGGING_IN as allowed and reports
 * USER_ALREADY_LOGGED_IN.
 */
package midarel;

import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;

public class UserAlreadyLoggedInState extends AbstractLoginState {
    public UserAlreadyLoggedInState(LoginController c) {
        super(c);
        setAllowedStates(LoginState.LOGGING_IN);
    }

    @Override
    protected void initState() {
        state = LoginState.USER_ALREADY_LOGGED_IN;
    }
}
