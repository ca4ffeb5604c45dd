package holders;

import messaging.BaseEvent;

import app.sessions.SessionId;

/**
 * Event holding a state SessionId.
 */
public class StateHolder extends BaseEvent {
	private SessionId state;

	/**
	 * Stores the given state id as passed; null is not rejected.
	 */
	public StateHolder(SessionId state) {
		this.state = state;
	}
}
