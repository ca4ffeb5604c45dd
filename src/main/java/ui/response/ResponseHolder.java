/*
 * Event that wraps one ServerEndpoint, set at construction and read through getInfo.
 */
package ui.response;

import messaging.BaseEvent;

import net.zalvilix.ServerEndpoint;

public class ResponseHolder extends BaseEvent {

	private final ServerEndpoint info;

	public ResponseHolder(ServerEndpoint info) {
		this.info= info;
	}

	public ServerEndpoint getInfo() {
		return info;
	}
	
}
