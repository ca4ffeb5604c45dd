/*
 * Connection state used while an attempt is under way: success resets the retry counter and moves
 * to ConnectedState2, and failure either schedules another attempt or, at the attempt limit,
 * reports it and moves to ConnectedState.
 */
package app.game;

class ReconnectingState extends ConnectionState {
	final ProxyConnection owner;

	ReconnectingState(ProxyConnection owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	public boolean isConnecting() {
		return true;
	}

	@Override
	public void onConnectionEstablished() {
		owner.resetReconnect();
		owner.onConnectionStarted();
		owner.setState(new ConnectedState2(owner));
	}

	@Override
	public void onConnectionFailed() {
		// Once the limit is hit no further attempt is scheduled; only a forced reconnect from
		// ConnectedState starts again.
		if (owner.hasReachedMaxAttempts()) {
			owner.onMaxReconnectAttemptsReached();
			owner.setState(new ConnectedState(owner));
		} else {
			owner.scheduleReconnect();
		}
	}

	@Override
	public void onForceReconnectState() {
		throw new RuntimeException("Unallowed callback 'connectionLost' to state Reconnecting");
	}

	@Override
	public void onDisposed() {
		owner.setState(new DisposedState(owner));
		owner.getReconnectTimer().cancel();
	}

	@Override
	void onForceReconnect() {
		owner.log.debug(this, "Force reconnecting already connected proxy.");
		owner.resetReconnect();
		owner.connect();
	}
}
