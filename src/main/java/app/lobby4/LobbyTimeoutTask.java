package app.lobby4;

import welremex.LobbyError;

class LobbyTimeoutTask implements Runnable {

  final RequestCallback owner;
  
  LobbyTimeoutTask(RequestCallback parent) {
    this.owner = parent;
  }

  public void run() {
    this.owner.callback.relay.getLogger().info(
        "Meta data request for lobby " + this.owner.callback.key.getOwner() 
        + " " + this.owner.callback.key.getName() 
        + " on node " + this.owner.node.getId() + " timed out");
    // Goes through the normal failure path, so a timeout after the reply was handled is dropped by
    // the request-id check.
    this.owner.callback.relay.onLobbyMetaDataFailed(
        this.owner.callback.requestId, this.owner.callback.key, LobbyError.TIMED_OUT);
  }

}

/* vim: set ts=4 sw=4 expandtab: */
