/*
 * Login state that sends the handshake endpoint through its RequestHandler as soon as it is
 * entered. It lists HANDSHAKE as allowed and does not switch state itself.
 */
package midarel;

import app.log.Logger2;
import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;
import java.io.IOException;
import net.zalvilix.RequestHandler;
import net.zalvilix.ServerEndpoint;

public class HandshakePendingState extends AbstractLoginState {

    private final ServerEndpoint handshakeRequest;
    private RequestHandler handshakeSender;

    public HandshakePendingState(ServerEndpoint handshakeRequest, LoginController controller, RequestHandler handshakeSender) {
        super(controller);
        this.handshakeRequest = handshakeRequest;
        this.handshakeSender = handshakeSender;
        setAllowedStates(LoginState.HANDSHAKE);
    }

    @Override
    public void onEnter() {
        Logger2.getInstance().debug(this, "Entering Handshake Pending State");
        sendHandshake(handshakeRequest);
    }

    @Override
    public void onExit() {
        Logger2.getInstance().debug(this, "Leaving Handshake Pending State");
    }

    @Override
    protected void initState() {
        state = LoginState.HANDSHAKE_PENDING;
    }

    private void sendHandshake(ServerEndpoint handshakeRequest) {
        // An IOException is logged at error level and swallowed, so onEnter returns normally and
        // the state does not change; unchecked exceptions still propagate.
        try {
            handshakeSender.handle(handshakeRequest);
        } catch (IOException e) {
            Logger2.getInstance().error("Invalid URL: " + handshakeRequest);
        }
    }
}
