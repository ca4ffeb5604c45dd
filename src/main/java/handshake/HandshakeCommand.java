/*
 * Handles an EmptyResponse by running the handshake service and posting the event it returns to
 * the bus; getSourceId reports the application session.
 */
package handshake;

import messaging.BaseEvent;
import messaging.EventBus;
import messaging.SettingsHolder;
import app.game.ProxyServices;
import app.sessions.SessionId;
import ui.response.EmptyResponse;

/**
 * Checks with Link Servers to see if login should be allowed.
 */
public class HandshakeCommand implements ProxyServices {

	private final HandshakeService handshakeService;
	private final EventBus sink;
	
	public HandshakeCommand(HandshakeService handshakeService, EventBus sink) {
		this.handshakeService = handshakeService;
		this.sink = sink;
	}
	
	@Override
	public SettingsHolder getSourceId() {
		return new SettingsHolder(SessionId.application());
	}
	
	public void onEvent(EmptyResponse request) {
		// The handshake runs on the calling thread, so onEvent returns only after the service
		// does.
		BaseEvent response = handshakeService.performHandshake();
		sink.post(response);
	}
}
