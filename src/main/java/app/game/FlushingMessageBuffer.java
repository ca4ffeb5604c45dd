package app.game;

import java.util.LinkedList;

import messaging.ScopedEvent;

/**
 * Delivers envelopes in the order they were dispatched. An envelope dispatched while another is
 * being delivered (a listener reacting by sending again) is queued and delivered right after it,
 * so the receivers never see a later event before an earlier one.
 */
class FlushingMessageBuffer implements MessageBuffer {

    private final ProxyConnection proxy;
    private final LinkedList pending = new LinkedList();
    private boolean flushing;

    FlushingMessageBuffer(ProxyConnection proxy) {
        this.proxy = proxy;
    }

    public void dispatch(ScopedEvent envelope) {
        synchronized (this) {
            pending.addLast(envelope);
            if (flushing) {
                return;
            }
            flushing = true;
        }
        try {
            while (true) {
                ScopedEvent next;
                synchronized (this) {
                    if (pending.isEmpty()) {
                        flushing = false;
                        return;
                    }
                    next = (ScopedEvent) pending.removeFirst();
                }
                proxy.deliver(next);
            }
        } catch (RuntimeException e) {
            synchronized (this) {
                flushing = false;
            }
            throw e;
        }
    }
}
