/*
 * Connection that fans each close, fail and connect call out to every registered connection, in
 * registration order.
 */
package chat;

import app.connection.Connection;
import app.connection.ConnectionFailure;
import app.connection.ConnectionInfo;
import java.util.ArrayList;
import java.util.List;

public class MulticastListener implements Connection {
    /**
     * Holds each connection once; with assertions enabled, add and remove check this.
     */
    private final List listeners = new ArrayList();

    public void addListener(Connection listener) {
        assert !containsListener(listener);
        listeners.add(listener);
    }

    public void removeListener(Connection listener) {
        assert containsListener(listener);
        // Removal uses equals and removes the first matching entry.
        listeners.remove(listener);
    }

    public void close() {
        // If one connection throws, the connections after it in the list are not reached.
        for (Object listener1 : listeners) {
            Connection listener = (Connection) listener1;
            listener.close();
        }
    }

    public void fail(ConnectionFailure reason) {
        for (Object listener1 : listeners) {
            Connection listener = (Connection) listener1;
            listener.fail(reason);
        }
    }

    public void connect(ConnectionInfo info) {
        for (Object listener1 : listeners) {
            Connection listener = (Connection) listener1;
            listener.connect(info);
        }
    }

    public boolean isEmpty() {
        return listeners.size() == 0;
    }

    private boolean containsListener(Connection listener) {
        return listeners.contains(listener);
    }
}
