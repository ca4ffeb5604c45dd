/*
 * Queued by sendMessage. Like SendRequestTask but with no payload, it passes the request number,
 * service name, path, parameters and reply listener to the connection's sendRequest when run.
 */
package session2;

import com.melvanix.gfp.client.ReplyListener;
import java.util.Map;

class SendTask implements Runnable {
    final DefaultGfpClient owner;
    final int requestId;
    final String serviceName;
    final String path;
    final Map params;
    final ReplyListener callback;

    SendTask(DefaultGfpClient gfpClient, int requestId, String serviceName, String path, Map params, ReplyListener callback) {
        this.owner = gfpClient;
        this.requestId = requestId;
        this.serviceName = serviceName;
        this.path = path;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.transport.sendRequest(requestId, serviceName, path, params, callback);
    }
}
