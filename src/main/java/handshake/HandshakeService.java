/*
 * Contract for running a login handshake and returning the event to post.
 */
package handshake;

import messaging.BaseEvent;

public interface HandshakeService {

	BaseEvent performHandshake();
}
