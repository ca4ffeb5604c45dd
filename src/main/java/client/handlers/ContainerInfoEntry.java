/*
 * Immutable id and name pair for a game container, built by ServerMessageHandler from one
 * NamedValue entry; getId widens the int id to long.
 */
package client.handlers;

import welremex.LobbyInfo;

class ContainerInfoEntry implements LobbyInfo {

	final int containerId;
	final String containerName;
	final ServerMessageHandler owner;
	
	ContainerInfoEntry(ServerMessageHandler owner,
			int containerId, String containerName) {
		this.owner= owner;
		this.containerId= containerId;
		this.containerName= containerName;
	}

	public long getId() {
		return containerId;
	}

	public String getName() {
		return containerName;
	}
}
