/*
 * Queued by NodeSender.setStreamListener. The registration happens only when the dispatcher runs
 * this task, through the connection's registerService.
 */
package session2;

import com.melvanix.gfp.client.StreamListener;

/**
 * Registers the given StreamListener for the owning channel's key.
 */
class SendRequestNodeTask implements Runnable {
    final NodeSender owner;
    final StreamListener listener;

    SendRequestNodeTask(NodeSender nodeSender, StreamListener listener) {
        owner = nodeSender;
        this.listener = listener;
    }

    @Override
    public void run() {
        owner.transport.registerService(owner.serviceKey, listener);
    }
}
