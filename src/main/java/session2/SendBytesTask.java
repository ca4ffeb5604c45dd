/*
 * Queued by NodeSender.send. When run, it sends the bytes under the channel's service key without
 * naming a target node.
 */
package session2;

class SendBytesTask implements Runnable {
    final NodeSender owner;
    final byte[] data;

    SendBytesTask(NodeSender nodeSender, byte[] data) {
        owner = nodeSender;
        this.data = data;
    }

    @Override
    public void run() {
        owner.transport.sendMessage(owner.serviceKey, data);
    }
}
