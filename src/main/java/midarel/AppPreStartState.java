/*
 * Login state with no entry work and no allowed states set; it only reports APP_PRE_START, which
 * AppStartState lists as allowed.
 */
package midarel;

import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;

public class AppPreStartState extends AbstractLoginState {
    public AppPreStartState(LoginController c) {
        super(c);
    }

    @Override
    protected void initState() {
        state = LoginState.APP_PRE_START;
    }
}
