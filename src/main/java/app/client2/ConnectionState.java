package app.client2;

/**
 * Describes how the application is currently connected with the server.
 */
public class ConnectionState {

    private boolean connected;
    private boolean active;

    /**
     * Hidden constructor, use the static instance creators
     * @param connected true if there is a connection
     * @param active true if there is a connection attempt
     */
    private ConnectionState(boolean connected, boolean active) {
        // The three factories are the only creators, and none of them makes a state that is both
        // connected and active.
        this.connected = connected;
        this.active = active;
    }

    /**
     * @return if there is an active attempt to connect to the server
     */
    public boolean isActive() {
        return this.active;
    }

    /**
     * @return true if the application is connected
     */
    public boolean isConnected() {
        return this.connected;
    }

    /**
     * Creates a state that indicates the system is connecting to the server
     * @return an active non-connected state
     */
    public static ConnectionState connecting() {
        return new ConnectionState(false, true);
    }

    /**
     * Creates a state that indicates the system is dis-connected from the server
     * @return a non-active non-connected state
     */
    public static ConnectionState disconnected() {
        return new ConnectionState(false, false);
    }

    /**
     * Creates a state that indicates the system is connected to the server
     * @return a connected non-active state.
     */
    public static ConnectionState connected() {
        return new ConnectionState(true, false);
    }

    /**
     * Only connected is shown, so connecting() also prints as [DISCONNECTED].
     */
    public String toString() {
        if (connected) {
            return "[CONNECTED]";
        } else {
            return "[DISCONNECTED]";
        }
    }

    /**
     * Only connected is compared, so connecting() equals disconnected(); hashCode uses the same
     * single field.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ConnectionState that = (ConnectionState) o;

        if (connected != that.connected) return false;

        return true;
    }

    public int hashCode() {
        return (connected ? 1 : 0);
    }
}
