/*
 * Sits between connections and the next session listener, and lets all of them share one message
 * history. The first connection registers this object itself with the next listener, so messages
 * passed to connect are recorded. Each connection is then wrapped in a ReplayListener that replays
 * that history on its first close. When the last connection goes, the self-registration is removed
 * and the history emptied.
 */
package chat;

import app.chat.spam.SpamBlockedException;
import app.connection.Connection;
import app.connection.ConnectionFailure;
import app.connection.ConnectionInfo;
import app.connection.SessionListener;
import java.util.HashMap;
import java.util.Map;

class BufferedChannel implements SessionListener, Connection {
    private final SessionListener next;
    private final MessageHistory history;
    /**
     * Number of connected sources; 0 means this object is not registered with next.
     */
    private int refCount;
    private final Map listenerWrappers;

    BufferedChannel(SessionListener next, int capacity) {
        this.next = next;
        this.history = new MessageHistory(capacity);
        this.refCount = 0;
        listenerWrappers = new HashMap();
    }

    public void onConnected(Connection connection) {
        if (refCount == 0) {
            next.onConnected(this);
        }

        refCount++;
        ReplayListener listener = new ReplayListener(connection, history);
        listenerWrappers.put(connection, listener);
        next.onConnected(listener);
    }

    public void onDisconnected(Connection connection) {
        refCount--;

        if (refCount == 0) {
            next.onDisconnected(this);
            history.clear();
        }

        ReplayListener listener = (ReplayListener) listenerWrappers.get(connection);
        assert listener != null;
        next.onDisconnected(listener);
        listenerWrappers.remove(connection);
    }

    public void onMessage(String text) throws SpamBlockedException {
        next.onMessage(text);
    }

    public void close() {
    }

    public void fail(ConnectionFailure reason) {
        // A failure empties the history and forwards nothing.
        history.clear();
    }

    /**
     * Messages fanned out by the channel arrive here and are kept for later replay.
     */
    public void connect(ConnectionInfo info) {
        history.add(info);
    }
}
