package app.game;

import messaging.BaseEvent;

/**
 * The data handler of a connected GameProxy: decodes each table message the container delivers and
 * posts the event, tagged with the table's session id, to the table channel.
 */
class DataReceiver implements MessageHandler {

    private final GameProxy proxy;

    DataReceiver(GameProxy proxy) {
        this.proxy = proxy;
    }

    public void receive(byte[] data) {
        BaseEvent event = proxy.pendingQueue.decodeBinary(proxy.sourceId, data);
        proxy.sendToChannel(event);
    }
}
