package app.game;

import java.util.Timer;
import java.util.TimerTask;

import app.events2.ReconnectingEvent;
import app.log.Logger2;
import connection3.PollTask;
import connection3.RetryPolicy;
import messaging.EventBus;
import messaging.ScopedEvent;

/**
 * A proxy with a connection state machine and reconnect timing. The subclass reports what happens
 * to its connection through handleEvent; the current ConnectionState decides what follows. A
 * reconnect attempt posts a ReconnectingEvent to the proxy's own address on the receive bus, so it
 * reaches onReconnectRequested the way every other command reaches the proxy.
 */
public abstract class ProxyConnection extends AbstractProxy {

    /** One timer thread for the reconnect attempts of every proxy. */
    private static final Timer RECONNECT_TIMER = new Timer("proxy-reconnect", true);

    final Logger2 log = Logger2.getInstance();

    private final EventBus channel;
    private ConnectionState state;
    private int reconnectAttempts;
    private TimerTask reconnectTimer;

    public ProxyConnection(EventBus sender, EventBus channel) {
        super(sender);
        this.channel = channel;
        this.state = new DisconnectedState(this);
        this.reconnectTimer = new PollTask(this);
    }

    /**
     * Feeds one connection event to the current state.
     */
    public synchronized void handleEvent(ChannelState event) {
        if (Logger2.isDebugEnabled(this)) {
            log.debug(this, "Connection event " + event + " in state " + state);
        }
        switch (event) {
            case CONNECTION_ESTABLISHED:
                state.onConnectionEstablished();
                break;
            case CONNECTION_LOST:
                state.onForceReconnectState();
                break;
            case CONNECTION_FAILED:
                state.onConnectionFailed();
                break;
            case DISPOSED:
                state.onDisposed();
                break;
            case FORCE_RECONNECT:
                state.onForceReconnect();
                break;
            default:
                throw new IllegalArgumentException("Unknown channel state " + event);
        }
    }

    void setState(ConnectionState newState) {
        state = newState;
    }

    static void transitionTo(ProxyConnection connection, ConnectionState newState) {
        connection.setState(newState);
    }

    void resetReconnect() {
        reconnectAttempts = 0;
    }

    boolean hasReachedMaxAttempts() {
        RetryPolicy policy = getReconnectPolicy();
        return policy.hasRetryLimit() && reconnectAttempts >= policy.getMaxRetries();
    }

    /**
     * Counts one attempt and runs connect after the policy's next delay.
     */
    void scheduleReconnect() {
        reconnectAttempts++;
        reconnectTimer = new PollTask(this);
        RECONNECT_TIMER.schedule(reconnectTimer, getReconnectPolicy().nextDelayMillis());
    }

    TimerTask getReconnectTimer() {
        return reconnectTimer;
    }

    /**
     * Makes one reconnect attempt: a ReconnectingEvent to this proxy's own address.
     */
    public void connect() {
        try {
            channel.post(new ScopedEvent(getSourceId(), new ReconnectingEvent()));
        } catch (RuntimeException e) {
            // runs on the shared reconnect timer, which must survive one proxy's failure
            log.error(this, "Reconnect attempt failed: " + e);
            log.exception(e);
        }
    }

    /**
     * Posts an addressed envelope as it is.
     */
    void deliver(ScopedEvent envelope) {
        sendDefault(envelope);
    }

    protected RetryPolicy getReconnectPolicy() {
        return RetryPolicy.FAST;
    }

    /**
     * Called when the reconnect attempts ran out.
     */
    void onMaxReconnectAttemptsReached() {
        log.warn(this, "Giving up reconnecting " + getSourceId() + " after " + reconnectAttempts + " attempts.");
    }

    /**
     * Called when a lost connection starts the reconnect cycle.
     */
    protected void onEnterConnected() {
        log.debug(this, "Reconnect cycle started for " + getSourceId());
    }

    /**
     * Called once per established connection, before the state becomes connected.
     */
    protected abstract void onConnectionStarted();

    public abstract void onReconnectRequested(ReconnectingEvent event);

    /** True once the reconnect attempts ran out. */
    public boolean isClosed() {
        return state.isReconnecting();
    }

    /**
     * True while a connection attempt is pending: before the first connection and while reconnect
     * attempts are running. A container disposed meanwhile does not end the proxy.
     */
    public boolean isShutDown() {
        return state.isConnecting() || state.isFailed();
    }

    public boolean isDisposed() {
        return state.isDisposed();
    }
}
