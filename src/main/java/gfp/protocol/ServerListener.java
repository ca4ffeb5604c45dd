/*
 * Receives decoded server messages: FrameParser passes it with each frame payload to
 * PacketDecoder, and its callbacks cover login success or refusal, pong, request responses,
 * disconnects, node mapping and loss, service closure, and stream or service data.
 */
package gfp.protocol;

import java.io.InputStream;
import java.util.Map;

interface ServerListener {

    @SuppressWarnings("rawtypes")
    void onAuthenticated(int playerId, String nick, long serverTime, Map userData);

    void onPong(long pingTime);

    void onHttpResponse(int requestId, int statusCode, String status,
            Map headers, byte[] payload);

    void onDisconnect(int reason);

    void onNodeMapping(String serviceName, int nodeId, int nodeKey);

    void onServiceClosed(String serviceName);

    void onNodeLost(String serviceName, int nodeId);

    void onStreamData(int nodeKey, InputStream stream);

    void onServiceData(String serviceName, InputStream data);

    void onConnectFailed(int errorCode);

}
