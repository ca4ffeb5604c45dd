/*
 * Login state with no entry work that lists LOGGING_IN and TOKEN_CREDENTIALS_GATHERING as allowed
 * and reports SELF_EXCLUDED.
 */
package midarel;

import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;

public class SelfExcludedState extends AbstractLoginState {
    public SelfExcludedState(LoginController c) {
        super(c);
        setAllowedStates(LoginState.LOGGING_IN, LoginState.TOKEN_CREDENTIALS_GATHERING);
    }

    @Override
    protected void initState() {
        state = LoginState.SELF_EXCLUDED;
    }
}
