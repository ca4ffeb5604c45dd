/*
 * Login state that only logs entry and exit and reports LOGGING_IN. Both credential-gathering
 * states switch here, and it lists TOKEN_CREDENTIALS_GATHERING, UPWD_CREDENTIALS_GATHERING and
 * HANDSHAKE as allowed.
 */
package midarel;

import app.log.Logger2;
import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;

public class LoggingInState extends AbstractLoginState {
    public LoggingInState(LoginController c) {
        super(c);
        setAllowedStates(LoginState.TOKEN_CREDENTIALS_GATHERING, LoginState.UPWD_CREDENTIALS_GATHERING, LoginState.HANDSHAKE);
    }

    @Override
    public void onEnter() {
        Logger2.getInstance().debug(this, "Entering LoggingInState");
    }

    @Override
    public void onExit() {
        Logger2.getInstance().debug(this, "Leaving LoggingInState");
    }

    @Override
    protected void initState() {
        state = LoginState.LOGGING_IN;
    }
}
