package app.game;

/**
 * Final state. Every later connection event is only logged; a connection that still completes is
 * closed by the proxy itself (it checks isDisposed).
 */
class DisposedState extends ConnectionState {

    final ProxyConnection owner;

    DisposedState(ProxyConnection owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    void onConnectionEstablished() {
        owner.log.debug(this, "Connection established on disposed proxy.");
    }

    @Override
    void onConnectionFailed() {
        owner.log.debug(this, "Connection failure on disposed proxy, ignored.");
    }

    @Override
    void onForceReconnectState() {
        owner.log.debug(this, "Connection lost on disposed proxy, ignored.");
    }

    @Override
    void onDisposed() {
        // already disposed
    }

    @Override
    void onForceReconnect() {
        owner.log.debug(this, "Force reconnect of disposed proxy ignored.");
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
