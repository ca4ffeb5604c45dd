package app.game;

/**
 * The connected state. A lost connection starts the reconnect cycle with a full allowance of
 * attempts; the first attempt is made after the policy's delay.
 */
class ConnectedState2 extends ConnectionState {

    final ProxyConnection owner;

    ConnectedState2(ProxyConnection owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    void onConnectionEstablished() {
        owner.log.debug(this, "Connection established on already connected proxy, ignored.");
    }

    @Override
    void onConnectionFailed() {
        owner.log.debug(this, "Connection failure on connected proxy, ignored.");
    }

    @Override
    void onForceReconnectState() {
        owner.resetReconnect();
        owner.setState(new ReconnectingState(owner));
        owner.onEnterConnected();
        owner.scheduleReconnect();
    }

    @Override
    void onDisposed() {
        owner.setState(new DisposedState(owner));
    }

    @Override
    void onForceReconnect() {
        owner.log.debug(this, "Force reconnecting already connected proxy.");
    }
}
