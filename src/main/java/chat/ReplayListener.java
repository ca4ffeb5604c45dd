/*
 * Connection wrapper that forwards the first close and then replays the shared history to the
 * wrapped connection, so a late joiner sees earlier messages; all other calls pass straight
 * through.
 */
package chat;

import app.connection.Connection;
import app.connection.ConnectionFailure;
import app.connection.ConnectionInfo;

class ReplayListener implements Connection {
    private final Connection delegate;
    private final MessageHistory history;
    private boolean replayed;

    ReplayListener(Connection delegate, MessageHistory history) {
        this.delegate = delegate;
        this.history = history;
        this.replayed = false;
    }

    void replayHistory() {
        ConnectionInfo[] info = history.toArray();
        for (ConnectionInfo aInfo : info) {
            delegate.connect(aInfo);
        }
    }

    public void close() {
        delegate.close();
        // Later closes, such as after a reconnect, replay nothing.
        if (!replayed) {
            replayHistory();
            replayed = true;
        }
    }

    public void fail(ConnectionFailure reason) {
        delegate.fail(reason);
    }

    public void connect(ConnectionInfo info) {
        delegate.connect(info);
    }
}
