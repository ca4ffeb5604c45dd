/*
 * Lists what each connection state handles: login, two status queries, link up, closed and failed
 * events, and the server's connect reply or refusal, all forwarded by StateContext.
 */
package gfp.protocol;

import java.util.Map;

import com.melvanix.gfp.client.ClientListener;
import com.melvanix.gfp.client.ErrorCode;

interface ConnectionState {

    @SuppressWarnings("rawtypes")
    void login(Map credentials, ClientListener callback);

    boolean isConnected();

    boolean isActive();

    void onConnected();

    void onDisconnected(ErrorCode reason);
    
    void onConnectionFailed();
    
    @SuppressWarnings("rawtypes")
    void onConnectOk(int playerId, String nick, long serverTime, Map userData);
    
    void onConnectFailed(ErrorCode reason);

}
