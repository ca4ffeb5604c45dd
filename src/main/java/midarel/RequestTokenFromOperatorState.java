/*
 * Login state that only logs its entry and exit. It lists UPWD_CREDENTIALS_GATHERING and
 * OTHER_ERROR as allowed, while HandshakeState and DialogLoginErrorState both list
 * REQUEST_TOKEN_FROM_OPERATOR among theirs.
 */
package midarel;

import app.log.Logger2;
import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;

public class RequestTokenFromOperatorState extends AbstractLoginState {
    public RequestTokenFromOperatorState(LoginController c) {
        super(c);
        setAllowedStates(LoginState.UPWD_CREDENTIALS_GATHERING, LoginState.OTHER_ERROR);
    }

    @Override
    public void onEnter() {
        Logger2.getInstance().debug(this, "Entering RequestTokenFromOperatorState");
    }

    @Override
    public void onExit() {
        Logger2.getInstance().debug(this, "Leaving RequestTokenFromOperatorState");
    }

    @Override
    protected void initState() {
        state = LoginState.REQUEST_TOKEN_FROM_OPERATOR;
    }
}
