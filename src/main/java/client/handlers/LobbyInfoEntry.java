/*
 * Same shape as ContainerInfoEntry: an int id that getId widens to long, plus a name, created by
 * ServerMessageHandler for a single ObjectRefMessage entry.
 */
package client.handlers;

import welremex.LobbyInfo;

class LobbyInfoEntry implements LobbyInfo {

	final int lobbyId;
	final String lobbyName;
	final ServerMessageHandler owner;
	
	LobbyInfoEntry(ServerMessageHandler owner,
			int lobbyId, String lobbyName) {
		this.owner= owner;
		this.lobbyId= lobbyId;
		this.lobbyName= lobbyName;
	}

	public long getId() {
		return lobbyId;
	}

	public String getName() {
		return lobbyName;
	}
}
