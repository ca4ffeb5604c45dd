/*
 * Holds the text of a server system notification, which ServerMessageHandler passes to a container
 * session or the lobby.
 */
package client.handlers;

import app.callback2.SystemMessage;

class SystemMessageText implements SystemMessage {

	final String text;
	final ServerMessageHandler owner;
	
	SystemMessageText(ServerMessageHandler owner, String text) {
		this.owner= owner;
		this.text= text;
	}
	
	public String getText() {
		return text;
	}
}
