/*
 * Queued by sendTo only after the node is checked to be non-null. When run, it sends the bytes
 * under the channel's key to that node through sendMessageWithAck.
 */
package session2;

import com.melvanix.gfp.client.Acknowledgement;

class SendToNodeTask implements Runnable {
    final byte[] data;
    final NodeSender owner;
    final Acknowledgement node;

    SendToNodeTask(NodeSender nodeSender, Acknowledgement node, byte[] data) {
        this.owner = nodeSender;
        this.node = node;
        this.data = data;
    }

    @Override
    public void run() {
        owner.transport.sendMessageWithAck(owner.serviceKey, node, data);
    }
}
