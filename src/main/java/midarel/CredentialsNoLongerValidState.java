/*
 * Login state that lists RECONNECTING as allowed, adds no entry behaviour and reports
 * CREDENTIALS_NO_LONGER_VALID.
 */
package midarel;

import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;

public class CredentialsNoLongerValidState extends AbstractLoginState {
    public CredentialsNoLongerValidState(LoginController c) {
        super(c);
        setAllowedStates(LoginState.RECONNECTING);
    }

    @Override
    protected void initState() {
        state = LoginState.CREDENTIALS_NO_LONGER_VALID;
    }
}
