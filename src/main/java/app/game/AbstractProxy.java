/*
 * Base for proxies that post outgoing events on one shared EventBus, either untargeted or
 * addressed to a fixed session id: the table, the partition or the india upbound data adapter.
 * Subclasses call the protected send methods, and setSendBus can swap the bus later.
 */
package app.game;

import messaging.BaseEvent;
import messaging.EventBus;
import app.sessions.SessionId;
import common.Assert;

public abstract class AbstractProxy implements ProxyServices {

    private EventBus sendBus;

    public AbstractProxy(EventBus sendBus) {
        // The bus must be non-null at construction. setSendBus does not repeat this check.
        Assert.notNull(sendBus);
        this.sendBus = sendBus;
    }

    protected void sendMessage(BaseEvent event) {
        sendBus.post(event);
    }

    protected void sendToChannel(BaseEvent event) {
        sendBus.post(SessionId.table(), event);
    }

    protected void sendToSecondaryChannel(BaseEvent event) {
        sendBus.post(SessionId.partition(), event);
    }

    protected void sendToTertiaryChannel(BaseEvent event){
        sendBus.post(SessionId.indiaUpboundDataAdapter(), event);
    }

    protected void sendDefault(BaseEvent event) {
        sendBus.post(event);
    }

    /**
     * No null check here, unlike the constructor, so a null bus makes every later send throw a
     * NullPointerException.
     */
    public void setSendBus(EventBus sendBus) {
        this.sendBus = sendBus;
    }
}
