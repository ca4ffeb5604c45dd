package gfp.protocol;

import java.io.InputStream;
import java.util.Map;

interface ServerListener {

    @SuppressWarnings("rawtypes")
    void onAuthenticated(int playerId, String sessionId, long serverTime, Map userData);

    void onServerTime(long time);

    void onMessage(int replyId, int responseStatus, String service,
            Map headers, byte[] payload);

    void onError(int errorCode);

    void onSendResult(String channelName, int channelId, int resultCode);

    void onNotice(String message);

    void onResult(String channelName, int resultCode);

    void onStreamData(int streamId, InputStream stream);

    void onFileData(String filename, InputStream data);

    void onAck(int requestId);

}
