/*
 * Queued by subscribe. When run, it passes the caller's own collection object to the connection's
 * updateList.
 */
package session2;

import java.util.Collection;

class SubscribeTask implements Runnable {
    final DefaultGfpClient owner;
    final Collection collection;

    SubscribeTask(DefaultGfpClient gfpClient, Collection collection) {
        this.owner = gfpClient;
        this.collection = collection;
    }

    @Override
    public void run() {
        owner.transport.updateList(collection);
    }
}
