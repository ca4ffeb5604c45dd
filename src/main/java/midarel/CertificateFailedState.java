/*
 * Login state that AppStartState switches to when the certificate is not accepted; it lists
 * APP_START as allowed and does nothing on entry.
 */
package midarel;

import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;

public class CertificateFailedState extends AbstractLoginState {
    public CertificateFailedState(LoginController c) {
        super(c);
        setAllowedStates(LoginState.APP_START);
    }

    @Override
    protected void initState() {
        state = LoginState.CERTIFICATE_FAILED;
    }
}
