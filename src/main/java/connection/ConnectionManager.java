/*
 * Keeps one ConnectionController per SessionId in a map, creating it on first request and
 * forgetting it when the controller disposes itself. Both create and getConnection go through
 * getOrCreateConnection. create also wraps the controller in a Subscription, which subscribes and
 * connects at once. Each controller's ManagerListener fallback reads the ResultCallback list
 * directly.
 */
package connection;

import app.callback.Activatable;
import app.callback.ActivatableFactory;
import app.callback.ResultCallback;
import app.callback.ViewListener;
import app.sessions.SessionId;
import common.Assert;
import messaging.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectionManager implements ActivatableFactory, ConnectionFactory {
	private final Map connections;
	/**
	 * Package-visible so ManagerListener can iterate it on refresh.
	 */
	final List listeners;
	private final EventBus factory;

	public ConnectionManager(EventBus aFactory) {
		this.factory = aFactory;
		this.connections = new HashMap();
		this.listeners = new ArrayList();
	}

	public Activatable create(SessionId screenKey, ViewListener listener) {
		return new Subscription(getOrCreateConnection(screenKey), listener);
	}

	void removeConnection(ConnectionController instance) {
		this.connections.remove(instance.getEndpoint());
	}

	public void addListener(ResultCallback listener) {
		// ArrayList.add returns true every time, so a callback added twice stays listed twice and
		// is called twice per refresh.
		Assert.requireTrue(this.listeners.add(listener), "Listener already added");
	}

	public void removeListener(ResultCallback listener) {
		Assert.requireTrue(this.listeners.remove(listener), "Listener removed twice");
	}

	public Connection getConnection(SessionId sessionKey) {
		return getOrCreateConnection(sessionKey);
	}

	private ConnectionController getOrCreateConnection(SessionId instanceKey) {
		ConnectionController instance;
		if (this.connections.containsKey(instanceKey)) {
			instance = (ConnectionController) this.connections.get(instanceKey);
		} else {
			final ListenerList listeners = new ListenerList(new ManagerListener(this, instanceKey));
			instance = new ConnectionController(this, instanceKey, listeners, this.factory);
			this.connections.put(instanceKey, instance);
		}
		return instance;
	}
}
