/*
 * Login state with no entry work. TokenCredentialsGatheringState switches here when the
 * credentials are not logged in, and this state lists that state and LOGGING_IN as allowed.
 */
package midarel;

import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;

public class OtherErrorState extends AbstractLoginState {
    public OtherErrorState(LoginController c) {
        super(c);
        setAllowedStates(LoginState.LOGGING_IN, LoginState.TOKEN_CREDENTIALS_GATHERING);
    }

    @Override
    protected void initState() {
        state = LoginState.OTHER_ERROR;
    }
}
