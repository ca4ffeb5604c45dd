/*
 * Idle state of a session, where both status queries return false and login is the one call that
 * acts. Login asks the transport to connect to the session's host and port, then moves the
 * StateContext to ConnectingState, carrying the credentials and listener forward. Every
 * notification is logged and otherwise ignored, which absorbs events arriving after another state
 * has already moved here.
 */
package gfp.protocol;

import java.util.Map;

import com.melvanix.gfp.client.ClientListener;
import com.melvanix.gfp.client.ErrorCode;

class DisconnectedState implements ConnectionState {

    final GfpConnection session;

    private final StateContext stateContext;

    public DisconnectedState(GfpConnection session, StateContext stateContext) {
        this.session = session;
        this.stateContext = stateContext;
    }

    @SuppressWarnings("rawtypes")
    public void login(Map credentials, ClientListener callback) {
        session.transport.connect(this.session, session.host, session.port);
        stateContext.state = new ConnectingState(session, stateContext,
                credentials, callback);
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public void onConnectFailed(ErrorCode reason) {
        session.log
                .warn("Unexpected connect failed in when state disconnected, reason: "
                        + reason);
    }

    @SuppressWarnings("rawtypes")
    public void onConnectOk(int playerId, String nick, long serverTime,
            Map userData) {
        session.log
                .warn("Unexpected connect ok when in state disconnected");
    }

    public void onConnected() {
        session.log
                .warn("Unexpected connected notification when in state disconnected");
    }

    public void onDisconnected(ErrorCode reason) {
        // Logged at debug, not warn, because a close after a failed login, or after
        // AuthenticatingState has closed the link itself, is an expected event.
        session.log
                .debug("Connection closed when in state disconnected, reason: "
                        + reason);
    }

    public void onConnectionFailed() {
        session.log
                .warn("Unexpected connection failed when in state disconnected");
    }

}
