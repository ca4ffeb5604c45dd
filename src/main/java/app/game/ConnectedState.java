/*
 * Connection state that ignores established, failed and force-reconnect-state events; disposal
 * moves the owner to DisposedState, and a forced reconnect resets the retry counter, enters
 * ReconnectingState and starts a new connect.
 */
package app.game;

class ConnectedState extends ConnectionState {
	final ProxyConnection owner;
	ConnectedState(ProxyConnection owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	void onConnectionEstablished() {
		// ignore
	}

	@Override
	public boolean isReconnecting() {
		return true;
	}

	@Override
	void onForceReconnectState() {
		// ignore
	}

	@Override
	void onConnectionFailed() {
		// ignore
	}

	@Override
	void onDisposed() {
		owner.setState(new DisposedState(owner));
	}

	@Override
	void onForceReconnect() {
		owner.resetReconnect();
		owner.setState(new ReconnectingState(owner));
		owner.onEnterConnected();
		owner.connect();
	}

}
