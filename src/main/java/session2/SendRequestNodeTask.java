package session2;

import com.melvanix.gfp.client.StreamListener;

/**
 * Sends the given StreamListener as a response on the owning channel's key.
 */
class SendRequestNodeTask implements Runnable {
    final NodeSender owner;
    final StreamListener request;

    SendRequestNodeTask(NodeSender nodeSender, StreamListener request) {
        owner = nodeSender;
        this.request = request;
    }

    @Override
    public void run() {
        owner.transport.sendResponse(owner.connection, request);
    }
}
