/*
 * Handles a session that has finished logging in, the one state in which isConnected and isActive
 * both return true. Login attempts and further connect notifications are only logged as warnings.
 * The sole transition is onDisconnected, which moves the shared StateContext back to
 * DisconnectedState, tears down session-level resources and tells the client listener the
 * connection closed.
 */
package gfp.protocol;

import java.util.Collection;
import java.util.Map;

import com.melvanix.gfp.client.ClientListener;
import com.melvanix.gfp.client.ErrorCode;
import com.melvanix.gfp.client.StreamListener;

class AuthenticatedState implements ConnectionState {

    final GfpConnection session;

    private final StateContext stateContext;
    private final ClientListener callback;

    public AuthenticatedState(GfpConnection gfpConnection, StateContext stateContext,
            ClientListener callback) {
        this.session = gfpConnection;
        this.stateContext = stateContext;
        this.callback = callback;
    }

    public boolean isConnected() {
        return true;
    }

    public boolean isActive() {
        return true;
    }

    @SuppressWarnings("rawtypes")
    public void login(Map credentials, ClientListener callback) {
        session.log.warn("Trying to login when in state authenticated");
    }

    @SuppressWarnings("rawtypes")
    public void onConnectOk(int playerId, String nick, long serverTime,
            Map userData) {
        session.log
                .warn("Unexpected connect ok notification in state authenticated");
    }

    public void onConnectFailed(ErrorCode reason) {
        session.log
                .warn("Unexpected connect notification in state authenticated");
    }

    public void onConnected() {
        session.log
                .warn("Unexpected connect notification in state authenticated");
    }

    @SuppressWarnings("unchecked")
    public void onDisconnected(ErrorCode reason) {
        // The state is swapped first so that listener code run below that queries the session
        // already sees it as disconnected.
        stateContext.state = new DisconnectedState(session, stateContext);
        if (session.log.isDebugEnabled())
            session.log.debug("Connection closed. " + reason);
        // clear channel mappings and stop the ping
        session.nodeMappings.clear();
        session.cancelPing();
        // notify registered service listeners of the close
        for (StreamListener serviceListener : (Collection<StreamListener>) session.services.values()) {
            serviceListener.onClose();
        }
        // Reported as onConnectionClosed rather than as a login failure, since this state is
        // entered from AuthenticatingState.onConnectOk, which has already reported onLoggedIn.
        callback.onConnectionClosed(reason);
    }
    
    public void onConnectionFailed() {
        session.log
                .warn("Unexpected connection failed notification in state authenticated");
    }

}
