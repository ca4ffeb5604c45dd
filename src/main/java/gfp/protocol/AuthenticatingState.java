/*
 * Waits for the server's answer to the connect message sent by ConnectingState; the link is up, so
 * isActive is true while isConnected is still false. A successful answer (onConnectOk) moves to
 * AuthenticatedState, reports onLoggedIn and starts the ping schedule. A rejection
 * (onConnectFailed) or a dropped link (onDisconnected) moves to DisconnectedState and reports
 * onLoginFailed.
 */
package gfp.protocol;

import java.util.Map;

import com.melvanix.gfp.client.ClientListener;
import com.melvanix.gfp.client.ErrorCode;

class AuthenticatingState implements ConnectionState {

    final GfpConnection session;

    private final StateContext stateContext;
    private final ClientListener callback;

    public AuthenticatingState(GfpConnection session, StateContext stateContext,
            ClientListener callback) {
        this.session = session;
        this.stateContext = stateContext;
        this.callback = callback;
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isActive() {
        return true;
    }

    @SuppressWarnings("rawtypes")
    public void login(Map credentials, ClientListener callback) {
        session.log
                .warn("Trying to login in state authenticating");
    }

    @SuppressWarnings("rawtypes")
    public void onConnectOk(int playerId, String nick, long serverTime,
            Map userData) {
        stateContext.state = new AuthenticatedState(session,
                stateContext, callback);
        if (session.log.isDebugEnabled())
            session.log
                    .debug("Authenticated with player id " + playerId);
        // Login is reported before the ping starts; the state is already AuthenticatedState, so a
        // listener that queries the session sees it as connected.
        callback.onLoggedIn(playerId, nick, serverTime, userData);
        session.schedulePing();
    }

    public void onConnectFailed(ErrorCode reason) {
        stateContext.state = new DisconnectedState(session,
                stateContext);
        if (session.log.isDebugEnabled())
            session.log
                    .debug("Connect failed: " + reason);
        callback.onLoginFailed(reason);
        // The listener hears the failure before the link is closed; if the transport then reports
        // onDisconnected, DisconnectedState only logs it, so onLoginFailed is not fired a second
        // time.
        session.transport.closeConnection(session, reason);
    }

    public void onConnected() {
        session.log
                .warn("Unexpected connect notification in state authenticating");
    }

    public void onDisconnected(ErrorCode reason) {
        stateContext.state = new DisconnectedState(session,
                stateContext);
        if (session.log.isDebugEnabled())
            session.log.debug("Connection closed: " + reason);
        callback.onLoginFailed(reason);
    }
    
    public void onConnectionFailed() {
        session.log
                .warn("Unexpected connection failed notification in state authenticating");
    }
}
