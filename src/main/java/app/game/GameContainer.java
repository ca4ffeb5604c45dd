/*
 * Wraps a Transport for one container id and guards sending and closing with a disposed flag. Once
 * dispose has run, send and close only log a warning and do nothing. All three public methods are
 * synchronized on the instance, so the flag check and the transport call happen as one step.
 */
package app.game;

import app.log.Logger2;
import network.messages.Transport;

public class GameContainer implements ProxyCallback {

    private Transport connection;
    private boolean disposed = false;
    private long containerId;

    public GameContainer(Transport connection, long containerId) {
        this.containerId = containerId;
        this.connection = connection;
    }

    public synchronized void send(byte[] message) {

        if (isDisposed()) {
            log("Tried to send message on disposed game container: " + containerId);
            return;
        }
        connection.send(message);
    }

    private void log(String msg) {
        Logger2.getInstance().warn(msg);
    }

    public synchronized void close() {

        if (isDisposed()) {
            log("Tried to disconnect disposed game container: " + containerId);
            return;
        }

        // close does not set disposed, so a closed but undisposed container still passes the check
        // in send.
        connection.close();
    }

    public synchronized void dispose() {

        if (isDisposed()) {
            log("Tried to dispose already disposed game container: " + containerId);
            return;
        }
        // The flag is set once and never cleared, so disposal cannot be undone.
        disposed = true;
    }

    private boolean isDisposed() {
        return disposed;
    }
}
