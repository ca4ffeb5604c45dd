/*
 * Sending channel for one service key. It keeps the key, the connection and the dispatcher, and
 * each public call wraps its arguments in a task that later goes through the connection under that
 * key.
 */
package session2;

import com.melvanix.gfp.client.Acknowledgement;
import com.melvanix.gfp.client.ClientKey;
import com.melvanix.gfp.client.DataChannel;
import com.melvanix.gfp.client.StreamListener;
import app.net.GfpConnection;
import taskqueue.Dispatcher;
import logging.facade.LogManager;
import logging.facade.Logger2;
import java.security.InvalidParameterException;

final class NodeSender implements DataChannel {
    private final Dispatcher executor;
    final ClientKey serviceKey;
    final GfpConnection transport;
    private final Logger2 logger = LogManager.getLogger(NodeSender.class);

    NodeSender(ClientKey serviceKey, GfpConnection gfpConnection, Dispatcher threadPoolExecutor) {
        this.serviceKey = serviceKey;
        this.transport = gfpConnection;
        this.executor = threadPoolExecutor;
    }

    public void send(byte[] bytes) {
        // A plain send names no target node and is queued without any check on the bytes.
        executor.submit(new SendBytesTask(this, bytes));
    }

    public void sendTo(Acknowledgement node, byte[] bytes) {
        if (node == null) {
            // Unlike the null-key check in getSubscription, a null node stops the send here and
            // nothing is queued.
            logger.error("NodeId is null. Message will not be sent.", new InvalidParameterException("NodeId is null"));
            return;
        }

        executor.submit(new SendToNodeTask(this, node, bytes));
    }

    /**
     * Queues the listener's registration under this channel's key. The listener is not stored
     * here.
     */
    public void setStreamListener(StreamListener listener) {
        executor.submit(new SendRequestNodeTask(this, listener));
    }
}
