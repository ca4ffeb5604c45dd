/*
 * Handles connection callbacks for a ProxyConnection while it is disconnected. Success starts the
 * connection and moves to ConnectedState2. A failure either schedules a retry or reports that the
 * maximum number of attempts was reached. Dispose moves to DisposedState.
 */
package app.game;

/**
 * Connection state while disconnected.
 */
class DisconnectedState extends ConnectionState {

    final ProxyConnection context;

    DisconnectedState(ProxyConnection context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onConnectionEstablished() {
        context.onConnectionStarted();
        // onConnectionStarted runs before the transition, so it still runs while this state is
        // current.
        ProxyConnection.transitionTo(context, new ConnectedState2(context));
    }

    @Override
    public void onConnectionFailed() {
        if (context.hasReachedMaxAttempts()) {
            context.onMaxReconnectAttemptsReached();
        } else {
            context.scheduleReconnect();
        }
    }

    @Override
    public void onForceReconnectState() {
        // Throws an unchecked exception to whoever delivers this callback in this state.
        throw new RuntimeException("Unallowed callback 'connectionLost' to state Disconnected");
    }

    @Override
    public void onDisposed() {
        ProxyConnection.transitionTo(context, new DisposedState(context));
    }

    @Override
    void onForceReconnect() {
        // Apart from a debug log, nothing happens here and no reconnect is scheduled.
        context.log.debug(this, "Force reconnecting already connected proxy.");
    }

    @Override
    public boolean isFailed() {
        // Reports failed for as long as this state is current, whatever the attempt count.
        return true;
    }

}
