/*
 * Drives one session's connection through a table-driven state machine that starts in
 * DISCONNECTED. Outside calls become ConnectionEvent values passed to handleEvent: the public on*
 * callbacks, connectWith, requestReconnect and unsubscribeListener. The table built in
 * configureTransitions picks the next state and an Action object for each event, and each action
 * calls back into the package-level notify, send and dispose methods here. Those methods fan a
 * callback out through the shared ListenerList, reach only the listener being connected, post a
 * message on the EventBus, or drop this controller from its ConnectionManager. The table is filled
 * in the constructor, so it is complete before any event can arrive.
 */
package connection;

import app.callback.ViewListener;
import app.events2.RefreshEvent;
import app.payment2.Cap;
import app.payment2.Sequence;
import app.sessions.SessionId;
import app.log.LoggerDelegate;
import app.log.Logger2;
import messaging.EventBus;
import fsm.CompositeTransitionListener;
import fsm.LoggingTransitionListener;
import fsm.StateMachine;
import fsm.ThrowingTransitionListener;

public class ConnectionController implements Connection {
	private final ConnectionManager manager;
	private final SessionId endpoint;
	private final ListenerList listeners;
	private final EventBus connector;
	private final StateMachine stateMachine;
	/**
	 * Set only while connectWith handles its CONNECT_REQUEST and then reset to null, so
	 * notifyConnectAttempt and notifyTourInfo reach just the subscriber being connected and do
	 * nothing at other times.
	 */
	private ViewListener connectListener;

	public ConnectionController(ConnectionManager manager, SessionId endpoint, ListenerList listeners, EventBus connector) {
		this.manager = manager;
		this.endpoint = endpoint;
		this.listeners = listeners;
		this.connector = connector;
		
		// Each transition is reported to the logging listener first and then to
		// ThrowingTransitionListener, in the order they are added here.
		CompositeTransitionListener compositeListener = new CompositeTransitionListener();
		compositeListener.addListener(new LoggingTransitionListener(new LoggerDelegate(Logger2.getInstance()), this));
		compositeListener.addListener(new ThrowingTransitionListener());
		this.stateMachine = new StateMachine(ConnectionState.DISCONNECTED, compositeListener);

		configureTransitions();
	}

	private void configureTransitions() {
		// from DISCONNECTED
		this.stateMachine.addTransition(ConnectionState.DISCONNECTED, ConnectionEvent.CONNECT_REQUEST, ConnectionState.CONNECTING, new ConnectRequestAction(this));
		this.stateMachine.addTransition(ConnectionState.DISCONNECTED, ConnectionEvent.RECONNECT_REQUEST, ConnectionState.CONNECTING, new DisconnectedConnectAction(this));
		this.stateMachine.addTransition(ConnectionState.DISCONNECTED, ConnectionEvent.CONNECTION_ESTABLISHED, ConnectionState.CONNECTED, new ConnectedAction(this));
		this.stateMachine.addTransition(ConnectionState.DISCONNECTED, ConnectionEvent.DISPOSE_REQUEST, ConnectionState.DISPOSED, new DisposeRequestAction(this));
		// Losing the last listener in any state before DISCONNECTING posts a Cap message and parks
		// in DISCONNECTING. The controller is removed from its manager only once
		// CONNECTION_DISPOSED arrives there.
		this.stateMachine.addTransition(ConnectionState.DISCONNECTED, ConnectionEvent.NO_LISTENERS, ConnectionState.DISCONNECTING, new DisconnectedNoListenersAction(this));
		this.stateMachine.addTransition(ConnectionState.DISCONNECTED, ConnectionEvent.CONNECTION_DISPOSED, ConnectionState.DISPOSED, new ConnectionDisposedAction(this));
		// Reaching the retry limit while already DISCONNECTED gets an action that does nothing and
		// no target state. From CONNECTING, the same event notifies listeners and returns to
		// DISCONNECTED.
		this.stateMachine.addTransition(ConnectionState.DISCONNECTED, ConnectionEvent.CONNECTION_RETRYLIMITREACHED, new RetryLimitIgnoreAction(this));

		// from CONNECTING
		this.stateMachine.addTransition(ConnectionState.CONNECTING, ConnectionEvent.CONNECTION_ESTABLISHED, ConnectionState.CONNECTED, new ConnectingEstablishedAction(this));
		this.stateMachine.addTransition(ConnectionState.CONNECTING, ConnectionEvent.NO_LISTENERS, ConnectionState.DISCONNECTING, new ConnectingNoListenersAction(this));
		// A repeated CONNECT_REQUEST while CONNECTING has no action, so a second subscriber posts
		// no further Sequence. It is already in the ListenerList, so it gets onOpen with everyone
		// else once CONNECTION_ESTABLISHED arrives.
		this.stateMachine.addTransition(ConnectionState.CONNECTING, ConnectionEvent.CONNECT_REQUEST);
		this.stateMachine.addTransition(ConnectionState.CONNECTING, ConnectionEvent.DISPOSE_REQUEST, ConnectionState.DISPOSED, new ConnectingDisposeAction(this));
		// Giving up on retries is reported as onDismiss and returns to DISCONNECTED, from where
		// Subscription.activate can start again through RECONNECT_REQUEST.
		this.stateMachine.addTransition(ConnectionState.CONNECTING, ConnectionEvent.CONNECTION_RETRYLIMITREACHED, ConnectionState.DISCONNECTED, new ConnectingRetryLimitAction(this));
		this.stateMachine.addTransition(ConnectionState.CONNECTING, ConnectionEvent.CONNECTION_DISPOSED, ConnectionState.DISPOSED, new ConnectingDisposedAction(this));

		// from CONNECTED
		this.stateMachine.addTransition(ConnectionState.CONNECTED, ConnectionEvent.TOURINFO_RECEIVED, ConnectionState.CONNECTED_WITH_DATA, new ConnectedTourInfoAction(this));
		this.stateMachine.addTransition(ConnectionState.CONNECTED, ConnectionEvent.NO_LISTENERS, ConnectionState.DISCONNECTING, new ConnectedNoListenersAction(this));
		// A CONNECT_REQUEST while CONNECTED has no target state, and only the subscriber being
		// connected gets onOpen; the rest of the list is not notified again.
		this.stateMachine.addTransition(ConnectionState.CONNECTED, ConnectionEvent.CONNECT_REQUEST, new ConnectedConnectRequestAction(this));
		this.stateMachine.addTransition(ConnectionState.CONNECTED, ConnectionEvent.CONNECTION_DISPOSED, ConnectionState.DISPOSED, new ConnectedDisposeAction(this));
		// A DISPOSE_REQUEST posts the Cap message before disposing, while an outside
		// CONNECTION_DISPOSED disposes without sending anything.
		this.stateMachine.addTransition(ConnectionState.CONNECTED, ConnectionEvent.DISPOSE_REQUEST, ConnectionState.DISPOSED, new ConnectedDisposeRequestAction(this));
		// A lost connection goes back to CONNECTING and reports onSelect to every listener; the
		// action sends no new request itself.
		this.stateMachine.addTransition(ConnectionState.CONNECTED, ConnectionEvent.CONNECTION_LOST, ConnectionState.CONNECTING, new ConnectedLostAction(this));
		
		// from CONNECTED_WITH_DATA
		this.stateMachine.addTransition(ConnectionState.CONNECTED_WITH_DATA, ConnectionEvent.NO_LISTENERS, ConnectionState.DISCONNECTING, new ConnectedWithDataNoListenersAction(this));
		// A newcomer in CONNECTED_WITH_DATA gets onOpen and then onRefresh, matching what the
		// other listeners received on the way in.
		this.stateMachine.addTransition(ConnectionState.CONNECTED_WITH_DATA, ConnectionEvent.CONNECT_REQUEST, new ConnectedWithDataConnectAction(this));
		this.stateMachine.addTransition(ConnectionState.CONNECTED_WITH_DATA, ConnectionEvent.CONNECTION_DISPOSED, ConnectionState.DISPOSED, new ConnectedWithDataDisposedAction(this));
		this.stateMachine.addTransition(ConnectionState.CONNECTED_WITH_DATA, ConnectionEvent.DISPOSE_REQUEST, ConnectionState.DISPOSED, new ConnectedWithDataDisposeAction(this));
		this.stateMachine.addTransition(ConnectionState.CONNECTED_WITH_DATA, ConnectionEvent.CONNECTION_LOST, ConnectionState.CONNECTING, new ConnectedWithDataLostAction(this));

		// from DISCONNECTING
		this.stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.CONNECTION_DISPOSED, ConnectionState.DISPOSED, new DisconnectingDisposedAction(this));
		// In DISCONNECTING, late tour info, connection, listener-loss, loss or retry-limit reports
		// are listed without an action, so they notify no one and send nothing.
		this.stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.TOURINFO_RECEIVED);
		// A new subscriber arriving during DISCONNECTING posts a fresh Sequence and moves back to
		// CONNECTING.
		this.stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.CONNECT_REQUEST, ConnectionState.CONNECTING, new DisconnectingConnectAction(this));
		this.stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.NO_LISTENERS);
		this.stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.CONNECTION_ESTABLISHED);
		// A dispose request here disposes without posting a Cap, because every way into
		// DISCONNECTING has already posted one; no target state is given.
		this.stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.DISPOSE_REQUEST, new DisconnectingDisposeAction(this));
		this.stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.CONNECTION_LOST);
		this.stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.CONNECTION_RETRYLIMITREACHED);

		// from DISPOSED
		this.stateMachine.addTransition(ConnectionState.DISPOSED, ConnectionEvent.NO_LISTENERS);
	}

	/**
	 * A lost connection is reported as onSelect to every listener, or to the fallback when the
	 * list is empty.
	 */
	final void notifyConnectionLost() {
		this.listeners.onSelect();
	}

	/**
	 * Retry-limit exhaustion is reported as onDismiss.
	 */
	final void notifyRetryLimitReached() {
		this.listeners.onDismiss();
	}

	/**
	 * Listeners hear onClose before the manager forgets this endpoint. After that, getConnection
	 * for the same SessionId builds a new controller in DISCONNECTED instead of returning this
	 * one.
	 */
	final void disposeConnection() {
		notifyDisposed();
		this.manager.removeConnection(this);
	}

	private void notifyDisposed() {
		this.listeners.onClose();
	}

	final void notifyConnectAttempt() {
		if (this.connectListener != null) this.connectListener.onOpen();
	}

	final void notifyTourInfo() {
		if (this.connectListener != null) this.connectListener.onRefresh();
	}

	/**
	 * With no subscribers left, onRefresh lands on the ManagerListener fallback, which passes this
	 * endpoint's SessionId to each ResultCallback registered on the manager.
	 */
	final void notifyTourInfoReceived() {
		this.listeners.onRefresh();
	}

	final void notifyConnected() {
		this.listeners.onOpen();
	}

	/**
	 * Unlike the handshake and the Cap request, this uses the single-argument post without naming
	 * the endpoint; only the endpoint's number goes into the Sequence.
	 */
	final void sendConnectRequest() {
		final Sequence outgoingEvent = new Sequence(this.endpoint.getNumber());
		this.connector.post(outgoingEvent);
	}

	final void sendHandshake() {
		final RefreshEvent outgoingEvent = new RefreshEvent();
		this.connector.post(this.endpoint, outgoingEvent);
	}

	final void sendTourInfoRequest() {
		this.connector.post(this.endpoint, new Cap(this.endpoint.getNumber()));
	}

	SessionId getEndpoint() {
		return this.endpoint;
	}

	/**
	 * Example: a second Subscription on a CONNECTED_WITH_DATA session runs
	 * ConnectedWithDataConnectAction here, so that listener alone gets onOpen then onRefresh.
	 * Without the reset below, a later onConnectRequest would notify it again.
	 */
	void connectWith(ViewListener listener) {
		this.connectListener = listener;
		this.stateMachine.handleEvent(ConnectionEvent.CONNECT_REQUEST);
		this.connectListener = null;
	}

	void requestReconnect() {
		this.stateMachine.handleEvent(ConnectionEvent.RECONNECT_REQUEST);
	}

	void onUnsubscribed() {
	}

	void subscribeListener(ViewListener listener) {
		this.listeners.addListener(listener);
	}

	/**
	 * NO_LISTENERS fires only when this removal empties the list. Removing a listener that is not
	 * listed fails the ListenerList assertion before the count is checked.
	 */
	void unsubscribeListener(ViewListener listener) {
		this.listeners.removeListener(listener);
		if (this.listeners.listenerCount() == 0) {
			this.stateMachine.handleEvent(ConnectionEvent.NO_LISTENERS);
		}
	}

	/**
	 * Each public on* method just feeds its event to the state machine, so its effect depends
	 * entirely on the current state.
	 */
	public void onConnectionEstablished() {
		this.stateMachine.handleEvent(ConnectionEvent.CONNECTION_ESTABLISHED);
	}

	public void onConnectionDisposed() {
		this.stateMachine.handleEvent(ConnectionEvent.CONNECTION_DISPOSED);		
	}

	public void onConnectionLost() {
		this.stateMachine.handleEvent(ConnectionEvent.CONNECTION_LOST);		
	}

	public void onRetryLimitReached() {
		this.stateMachine.handleEvent(ConnectionEvent.CONNECTION_RETRYLIMITREACHED);
	}

	public void onTourInfoReceived() {
		this.stateMachine.handleEvent(ConnectionEvent.TOURINFO_RECEIVED);
	}

	/**
	 * Sends CONNECT_REQUEST without setting connectListener, so in CONNECTED or
	 * CONNECTED_WITH_DATA its actions notify nobody.
	 */
	public void onConnectRequest() {
		this.stateMachine.handleEvent(ConnectionEvent.CONNECT_REQUEST);
	}

}
