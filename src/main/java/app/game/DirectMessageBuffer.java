package app.game;

import messaging.ScopedEvent;

/**
 * Delivers each envelope at once on the calling thread.
 */
class DirectMessageBuffer implements MessageBuffer {

    private final ProxyConnection proxy;

    DirectMessageBuffer(ProxyConnection proxy) {
        this.proxy = proxy;
    }

    public void dispatch(ScopedEvent envelope) {
        proxy.deliver(envelope);
    }
}
