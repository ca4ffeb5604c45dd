/*
 * Drives one chat channel through join, leave and reconnect with a state machine. Connections
 * arrive through onConnected, are added to the multicast listener and trigger JOIN_REQUEST, and
 * the last disconnect triggers LEAVE_REQUEST. Client callbacks from ChannelListener move the
 * machine. The transition actions call back into the package-private methods here to request
 * joins, notify or fail connections, schedule retries and ask the manager to remove the channel.
 * Outgoing text goes to the current joinListener, which is a no-op until a join succeeds.
 */
package chat;

import app.chat3.ChatCallback;
import app.chat3.ChatClient;
import app.connection.Connection;
import app.connection.SessionListener;
import app.connection.TokenSupplier;
import fsm.CompositeTransitionListener;
import fsm.LoggingTransitionListener;
import fsm.StateMachine;
import fsm.ThrowingTransitionListener;
import net.quataza.DelayPolicy;
import util.log.Logger2;
import util.time.NoOpTask;
import util.time.Scheduler;
import util.time.Task;

class ChatChannel implements SessionListener {
    final StateMachine stateMachine;
    final TokenSupplier channelId;

    private final ChatClient client;
    private final ChannelRemovalCallback removalCallback;
    /**
     * Callback for the active join; it is a no-op whenever no join is active, so onMessage then
     * drops the text.
     */
    ChatCallback joinListener = new NoOpChannelListener();
    final MulticastListener listeners;
    final CallbackDispatcher dispatcher;
    private final DelayPolicy backoff;
    private final Scheduler scheduler;
    /**
     * Reconnect attempts since the last successful join; the delay policy uses it to pick the
     * delay and to decide whether retrying is still allowed.
     */
    private int reconnectAttempts = 0;
    /**
     * Task returned by the last schedule call; before any schedule it is a no-op task.
     */
    private Task reconnectTask = new NoOpTask();

    final Logger2 logger;
    private final ReasonMapping reasonMapper;

    ChatChannel(TokenSupplier channelId,
                ChatClient client,
                ChannelRemovalCallback removalCallback,
                DelayPolicy backoff,
                Scheduler scheduler,
                Logger2 logger,
                ReasonMapping reasonMapper) {
        assert channelId != null;
        assert client != null;
        assert removalCallback != null;
        assert backoff != null;
        assert scheduler != null;
        assert logger != null;
        assert reasonMapper != null;

        this.logger = logger;
        this.reasonMapper = reasonMapper;
        this.backoff = backoff;
        this.scheduler = scheduler;
        dispatcher = new CallbackDispatcher(this);
        this.channelId = channelId;
        this.client = client;
        this.removalCallback = removalCallback;

        listeners = new MulticastListener();
        CompositeTransitionListener compositeListener = new CompositeTransitionListener();
        compositeListener.addListener(new LoggingTransitionListener(logger, this));
        compositeListener.addListener(new ThrowingTransitionListener());
        // The constructor configures transitions last, so they are in place before any event can
        // arrive.
        stateMachine = new StateMachine(ChannelState.NOT_JOINED, compositeListener);
        configureTransitions();
    }

    private void configureTransitions() {
        stateMachine.addTransition(ChannelState.NOT_JOINED, ChannelEvent.JOIN_REQUEST, ChannelState.JOINING, new JoinAction(this));
        // Registered without an action; when the pending join succeeds, notifyConnected closes
        // every connection, including one added now.
        stateMachine.addTransition(ChannelState.JOINING, ChannelEvent.JOIN_REQUEST);
        stateMachine.addTransition(ChannelState.JOINING, ChannelEvent.JOINED_CALLBACK, ChannelState.JOINED, new JoinedCallbackAction(this));
        stateMachine.addTransition(ChannelState.JOINING, ChannelEvent.JOINED_FAILED_CALLBACK, ChannelState.WAITING_FOR_RECONNECT_ATTEMPT, new JoinFailedAction(this));

        stateMachine.addTransition(ChannelState.JOINED, ChannelEvent.LEAVE_REQUEST, ChannelState.LEAVING, new LeaveAction(this));
        // The requesting connection, taken from the dispatcher, is the only one closed.
        stateMachine.addTransition(ChannelState.JOINED, ChannelEvent.JOIN_REQUEST, ChannelState.JOINED, new AlreadyJoinedAction(this));
        // Example: a JOINED channel that loses its connection drops its join callback, fails every
        // connection with CONNECTION_LOST and waits for the first retry.
        stateMachine.addTransition(ChannelState.JOINED, ChannelEvent.CONNECTION_LOST_CALLBACK, ChannelState.WAITING_FOR_RECONNECT_ATTEMPT, new ConnectionLostAction(this));

        stateMachine.addTransition(ChannelState.LEAVING, ChannelEvent.LEFT_CALLBACK, ChannelState.NOT_JOINED, new LeftAction(this));

        stateMachine.addTransition(ChannelState.JOINING, ChannelEvent.LEAVE_REQUEST, ChannelState.LEAVING);
        // If a leave was requested while joining, a success or failure that still arrives while
        // leaving only closes the join callback.
        stateMachine.addTransition(ChannelState.LEAVING, ChannelEvent.JOINED_CALLBACK, ChannelState.LEAVING, new LeavingJoinedAction(this));
        stateMachine.addTransition(ChannelState.LEAVING, ChannelEvent.JOINED_FAILED_CALLBACK, ChannelState.LEAVING, new LeaveFailedAction(this));
        stateMachine.addTransition(ChannelState.LEAVING, ChannelEvent.CONNECTION_LOST_CALLBACK);

        stateMachine.addTransition(ChannelState.WAITING_FOR_RECONNECT_ATTEMPT, ChannelEvent.TRY_RECONNECT, ChannelState.JOINING, new RetryConnectAction(this));
        // A leave while waiting to retry finishes without a client callback: the pending retry is
        // cancelled, the count is reset and the channel is removed.
        stateMachine.addTransition(ChannelState.WAITING_FOR_RECONNECT_ATTEMPT, ChannelEvent.LEAVE_REQUEST, ChannelState.NOT_JOINED, new LeaveCompleteAction(this));
        stateMachine.addTransition(ChannelState.WAITING_FOR_RECONNECT_ATTEMPT, ChannelEvent.JOIN_REQUEST);

        // If a join request arrived while leaving, the state is already JOINING, so the finished
        // leave is followed by a fresh client join.
        stateMachine.addTransition(ChannelState.JOINING, ChannelEvent.LEFT_CALLBACK, ChannelState.JOINING, new ConnectAction(this));
        stateMachine.addTransition(ChannelState.LEAVING, ChannelEvent.JOIN_REQUEST, ChannelState.JOINING);
    }

    final void resetJoinListener() {
        joinListener = new NoOpChannelListener();
    }

    final void resetRetryCount() {
        reconnectAttempts = 0;
    }

    final void cancelReconnect() {
        // Runs the task returned by the last schedule call, or the initial no-op task.
        reconnectTask.run();
    }

    final void incrementRetryCount() {
        reconnectAttempts++;
    }

    /**
     * While the policy allows the current attempt count, TRY_RECONNECT is scheduled after the
     * policy's delay; otherwise the channel gives up with LEAVE_REQUEST, which from
     * WAITING_FOR_RECONNECT_ATTEMPT removes the channel.
     */
    final void scheduleReconnect() {
        if (backoff.isEnabled(reconnectAttempts)) {
            reconnectTask = scheduler.schedule(backoff.getDelay(reconnectAttempts), new ReconnectTask(this));
        } else {
            stateMachine.handleEvent(ChannelEvent.LEAVE_REQUEST);
        }
    }

    final void onChannelAvailable() {
        logger.logDebug(this, "channel: " + channelId + " available");
        // A listener is set only inside dispatchToListener; outside it getListener returns null.
        dispatcher.getListener().close();
    }

    public void onConnected(Connection source) {
        assert source != null;
        logger.logDebug(this, "joining channel: " + channelId);
        listeners.addListener(source);
        // Dispatched with the source so AlreadyJoinedAction can close just this connection.
        dispatcher.dispatchToListener(ChannelEvent.JOIN_REQUEST, source);
    }

    public void onDisconnected(Connection source) {
        assert source != null;
        logger.logDebug(this, "leaving channel: " + channelId);
        listeners.removeListener(source);
        // Only the last connection leaving ends the channel; earlier ones just stop receiving
        // broadcasts.
        if (listeners.isEmpty()) {
            stateMachine.handleEvent(ChannelEvent.LEAVE_REQUEST);
        }
    }

    public void onMessage(String message) {
        joinListener.onMessage(message);
    }

    final void notifyRemoval() {
        removalCallback.onChannelRemoved(channelId);
    }

    final void onChannelUnavailable() {
        logger.logDebug(this, "channel: " + channelId + " unavailable");
        // Reached from a CONNECTION_LOST callback, whose reason DefaultReasonMapper turns into
        // ConnectionFailure.CONNECTION_LOST; when no reason is being dispatched it is null, which
        // that mapper maps to UNKNOWN.
        listeners.fail(reasonMapper.mapReason(dispatcher.getLeaveReason()));
    }

    final void finishJoin() {
        // Closes the current join callback, then drops it so later text is discarded.
        joinListener.onClosed();
        joinListener = new NoOpChannelListener();
    }

    final void notifyConnected() {
        // Closing every connection signals a successful join; ReplayListener wrappers then replay
        // the buffered history.
        listeners.close();
    }

    final void requestJoin() {
        // Each join uses a fresh ChannelListener whose callbacks all feed this channel's state
        // machine.
        client.join(new ChannelJoinRequest(channelId.getValue()), new ChannelListener(this));
    }

    @Override
    public String toString() {
        return "ChatChannel{m_chatChannelId=" + channelId + '}';
    }
}
