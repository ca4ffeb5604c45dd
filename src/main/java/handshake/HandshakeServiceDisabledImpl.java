/*
 * Handshake service for the disabled case: it only logs and returns a NullResponse, with no other
 * calls.
 */
package handshake;

import messaging.BaseEvent;
import app.log.Logger2;
import ui.response.NullResponse;

public class HandshakeServiceDisabledImpl implements HandshakeService {

	@Override
	public BaseEvent performHandshake() {
		Logger2.getInstance().debug(this, "Handshake disabled, handshake done.");
		
		return new NullResponse();
	}

}
