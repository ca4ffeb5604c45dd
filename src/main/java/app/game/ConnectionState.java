package app.game;

/**
 * One state of a proxy's connection state machine. ProxyConnection.handleEvent turns each
 * ChannelState into one of the callbacks below on the current state.
 */
abstract class ConnectionState {

    private final ProxyConnection owner;

    ConnectionState(ProxyConnection owner) {
        this.owner = owner;
    }

    /** ChannelState.CONNECTION_ESTABLISHED */
    abstract void onConnectionEstablished();

    /** ChannelState.CONNECTION_FAILED */
    abstract void onConnectionFailed();

    /** ChannelState.CONNECTION_LOST */
    abstract void onForceReconnectState();

    /** ChannelState.DISPOSED */
    abstract void onDisposed();

    /** ChannelState.FORCE_RECONNECT */
    abstract void onForceReconnect();

    /** True in the state entered once the reconnect attempts ran out. */
    public boolean isReconnecting() {
        return false;
    }

    /** True while reconnect attempts are running. */
    public boolean isConnecting() {
        return false;
    }

    /** True before the first connection was established. */
    public boolean isFailed() {
        return false;
    }

    /** True once the proxy has been disposed. */
    public boolean isDisposed() {
        return false;
    }

    public String toString() {
        return getClass().getName() + "[" + owner + "]";
    }
}
