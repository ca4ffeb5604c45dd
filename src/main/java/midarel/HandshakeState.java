/*
 * Login state that, on entry, posts an EmptyResponse scoped to the application session and logs
 * both entry and exit. It lists four allowed states, HANDSHAKE_PENDING among them.
 */
package midarel;

import app.log.Logger2;
import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;
import app.sessions.SessionId;
import ui.response.EmptyResponse;
import messaging.SettingsHolder;
import messaging.ScopedEvent;

public class HandshakeState extends AbstractLoginState {
    public HandshakeState(LoginController c) {
        super(c);
        setAllowedStates(LoginState.REQUEST_TOKEN_FROM_OPERATOR, LoginState.UPWD_CREDENTIALS_GATHERING, LoginState.HANDSHAKE_PENDING, LoginState.OTHER_ERROR);
    }

    @Override
    public void onEnter() {
        Logger2.getInstance().debug(this, "Entering Handshake State");
        ScopedEvent loadState = new ScopedEvent(new SettingsHolder(SessionId.application()), new EmptyResponse());
        controller.postMessage(loadState);
    }

    @Override
    public void onExit() {
        Logger2.getInstance().debug(this, "Leaving Handshake State");
    }

    @Override
    protected void initState() {
        state = LoginState.HANDSHAKE;
    }

    @Override
    public boolean equals(Object obj) {
        // Every HandshakeState, including subclass instances, equals every other one whatever its
        // controller.
        return obj instanceof HandshakeState;
    }

    @Override
    public int hashCode() {
        // The constant hash keeps all equal instances hashing alike, as the equals contract
        // requires.
        return 0;
    }
}
