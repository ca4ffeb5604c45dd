/*
 * Holds the session's current ConnectionState, which the state classes replace by assigning the
 * state field directly at each transition, and exposes the same interface so callers address one
 * object.
 */
package gfp.protocol;

import java.util.Map;

import com.melvanix.gfp.client.ClientListener;
import com.melvanix.gfp.client.ErrorCode;

// forwards every call to the current connection state
class StateContext implements ConnectionState {

    /**
     * Null until set; a call forwarded before a state is assigned throws NullPointerException.
     */
    ConnectionState state;
    final GfpConnection session;

    public StateContext(GfpConnection session) {
        this.session = session;
    }

    void setState(ConnectionState state) {
        this.state = state;
    }

    /**
     * isConnected is true only in AuthenticatedState; isActive is also true in
     * AuthenticatingState.
     */
    public boolean isConnected() {
        return state.isConnected();
    }

    public boolean isActive() {
        return state.isActive();
    }

    @SuppressWarnings("rawtypes")
    public void login(Map credentials, ClientListener callback) {
        state.login(credentials, callback);
    }

    public void onConnectFailed(ErrorCode reason) {
        state.onConnectFailed(reason);
    }

    @SuppressWarnings("rawtypes")
    public void onConnectOk(int playerId, String nick, long time,
            Map connectData) {
        state.onConnectOk(playerId, nick, time, connectData);
    }

    public void onConnected() {
        state.onConnected();
    }

    public void onDisconnected(ErrorCode reason) {
        state.onDisconnected(reason);
    }
    public void onConnectionFailed(){        
        state.onConnectionFailed();
    }


}
