/*
 * Timeout runnable for a lobby meta data request. It logs the owner, name and node, then fails the
 * request with TIMED_OUT through the relay, which (as in RequestRelay) drops it if the request id
 * no longer matches a pending one.
 */
package app.lobby4;

import welremex.LobbyError;

class LobbyTimeoutTask implements Runnable {

  final RequestCallback owner;
  
  LobbyTimeoutTask(RequestCallback parent) {
    this.owner = parent;
  }

  public void run() {
    this.owner.owner.relay.getLogger().info(
        "Meta data request for lobby " + this.owner.owner.lobbyKey.getOwner() 
        + " " + this.owner.owner.lobbyKey.getName() 
        + " on node " + this.owner.ack.getValue() + " timed out");
    this.owner.owner.relay.onLobbyMetaDataFailed(
        this.owner.owner.requestId, this.owner.owner.lobbyKey, LobbyError.TIMED_OUT);
  }

}

/* vim: set ts=4 sw=4 expandtab: */
