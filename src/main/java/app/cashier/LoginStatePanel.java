/*
 * Registers with the LoginController when constructed and maps each login state to an active flag
 * on the BaseController built with the given VisibilityListener.
 */
package app.cashier;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;

public class LoginStatePanel extends BaseController implements LoginStateListener {

    public LoginStatePanel(VisibilityListener visibilityListener, LoginController controller)
    {
        super(visibilityListener);
        controller.addListener(this);
    }

    public void onLoginStateChanged(LoginState state) {
        // RECONNECTING counts as logged in, so the flag stays true through a reconnect; every
        // other state clears it.
        if (state == LoginState.LOGGED_IN || state == LoginState.RECONNECTING)
        {
            setActive3(true);
        }
        else
        {
            setActive3(false);
        }
    }


}
