package app.game;

import messaging.BaseEvent;
import messaging.EventBus;
import app.sessions.SessionId;
import common.Assert;

public abstract class AbstractProxy implements ProxyServices {

    private EventBus listener;

    public AbstractProxy(EventBus listener) {
        // The bus must be non-null at construction. setListener does not repeat this check.
        Assert.notNull(listener);
        this.listener = listener;
    }

    protected void sendMessage(BaseEvent event) {
        listener.post(event);
    }

    /**
     * These three helpers publish to the table, partition and india upbound session ids.
     * sendDefault publishes without a session id.
     */
    protected void sendToChannel(BaseEvent event) {
        listener.post(SessionId.table(), event);
    }

    protected void sendToSecondaryChannel(BaseEvent event) {
        listener.post(SessionId.partition(), event);
    }

    protected void sendToTertiaryChannel(BaseEvent event){
        listener.post(SessionId.indiaUpboundDataAdapter(), event);
    }

    protected void sendDefault(BaseEvent event) {
        listener.post(event);
    }

    public void setListener(EventBus listener) {
        this.listener = listener;
    }
}
