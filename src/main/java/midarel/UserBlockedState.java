/*
 * Login state with no entry work that lists LOGGING_IN as allowed and reports USER_BLOCKED.
 */
package midarel;

import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;

public class UserBlockedState extends AbstractLoginState {
    public UserBlockedState(LoginController c) {
        super(c);
        setAllowedStates(LoginState.LOGGING_IN);
    }

    @Override
    protected void initState() {
        state = LoginState.USER_BLOCKED;
    }

}
