/*
 * Adds a listener list to ProxyConnection. The constructor registers the first ProxyListener.
 * notifyConnected and notifyDisconnected pass this proxy to each listener's handleJoin or
 * handleLeave, in the order the listeners were added.
 */
package app.game;

import messaging.EventBus;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ListenableProxy extends ProxyConnection {

    /**
     * Holds ProxyListener entries and keeps duplicates, so a listener added twice is notified
     * twice.
     */
    private List listeners = new ArrayList();

    public ListenableProxy(EventBus sender, EventBus channel, ProxyListener listener) {
        super(sender, channel);
        addListener(listener);
    }

    protected void addListener(ProxyListener listener) {
        listeners.add(listener);
    }

    public void notifyConnected() {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ProxyListener listener = (ProxyListener) iterator.next();
            listener.handleJoin(this);
        }
    }

    protected void notifyDisconnected() {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ProxyListener listener = (ProxyListener) iterator.next();
            listener.handleLeave(this);
        }
    }
}
