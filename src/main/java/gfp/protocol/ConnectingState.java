/*
 * Covers the time between asking the transport to open a link and the link coming up, holding the
 * login credentials and client listener until then. When onConnected arrives it switches to
 * AuthenticatingState and sends a connect frame built from those credentials and the session's
 * protocol list. If the link closes or cannot be opened it returns to DisconnectedState and
 * reports onLoginFailed. Login and server connect replies are only logged here, since no connect
 * message has been sent yet.
 */
package gfp.protocol;

import java.util.Collection;
import java.util.Map;

import com.melvanix.gfp.client.ClientListener;
import com.melvanix.gfp.client.ErrorCode;
import com.melvanix.gfp.client.StreamListener;

public class ConnectingState implements ConnectionState {

    final GfpConnection session;

    private final StateContext stateContext;
    /**
     * Credentials given to login; they become the key/value map of the connect frame, so keys and
     * values must be Strings because MessageEncoder casts them.
     */
    private final Map authParams;
    private final ClientListener callback;

    public ConnectingState(GfpConnection session, StateContext stateContext,
            Map authParams, ClientListener callback) {
        this.session = session;
        this.stateContext = stateContext;
        this.authParams = authParams;
        this.callback = callback;
    }

    @SuppressWarnings("rawtypes")
    public void login(Map credentials, ClientListener callback) {
        session.log.warn("Unexpected login call when in state connecting");
    }

    @SuppressWarnings("rawtypes")
    public void onConnectOk(int playerId, String nick, long serverTime,
            Map userData) {
        session.log
                .warn("Unexpected connect ok in when state connecting");
    }

    public void onConnectFailed(ErrorCode reason) {
        session.log
                .warn("Unexpected connect failed in when state connecting, reason: "
                        + reason);
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public void onConnected() {
        stateContext.state = new AuthenticatingState(session, stateContext,
                callback);
        // authenticate start {
        if (session.log.isDebugEnabled())
            session.log.debug("Connection establised, sending gfp connect message");
        if (session.log.isDebugEnabled())
            session.log
                    .debug("Connecting to gfp with authentication parameters: "
                            + authParams);
        // The state changes before the frame is sent so that the server's reply to it reaches
        // AuthenticatingState.
        byte[] encoded = session.encoder.encodeConnect(authParams,
                session.protocols.values());
        this.session.transport.sendData(this.session, encoded);
        // } authenticate stop
    }

    @SuppressWarnings("unchecked")
    public void onDisconnected(ErrorCode reason) {
        stateContext.state = new DisconnectedState(session, stateContext);
        if (session.log.isDebugEnabled())
            session.log.debug("Connection closed. " + reason);
        // notify registered service listeners of the close
        for (StreamListener serviceListener : (Collection<StreamListener>) session.services.values()) {
            serviceListener.onClose();
        }
        callback.onLoginFailed(reason);
    }
    
    public void onConnectionFailed() {
        stateContext.state = new DisconnectedState(session, stateContext);
        if (session.log.isDebugEnabled())
            session.log.debug("Connection failed.");
        // No reason comes with this notification, so CONNECTION_ERROR is reported; unlike
        // onDisconnected, service listeners are not told to close.
        callback.onLoginFailed(ErrorCode.CONNECTION_ERROR);
    }
    
}
