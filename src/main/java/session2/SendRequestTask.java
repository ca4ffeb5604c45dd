/*
 * Queued by sendMessageWithData. It carries the caller's request number as requestId, plus the
 * service name, path, parameters, payload bytes and reply listener. When run, it hands all of them
 * to the connection's sendUpload.
 */
package session2;

import com.melvanix.gfp.client.ReplyListener;
import java.util.Map;

class SendRequestTask implements Runnable {
    final DefaultGfpClient owner;
    final int requestId;
    final String serviceName;
    final String path;
    final Map params;
    final byte[] payload;
    final ReplyListener callback;

    SendRequestTask(DefaultGfpClient gfpClient, int requestId, String serviceName, String path, Map params, byte[] payload,
                    ReplyListener callback) {
        this.owner = gfpClient;
        this.requestId = requestId;
        this.serviceName = serviceName;
        this.path = path;
        this.params = params;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.transport.sendUpload(requestId, serviceName, path, params, payload, callback);
    }
}
