/*
 * Timeout runnable for a game container info request. It logs the timeout, then fails the request
 * with TIMED_OUT through the relay, whose onGameContainerInfoFailed (as in RequestRelay) ignores
 * it unless the same request id is still pending.
 */
package app.lobby4;

import welremex.GameContainerError;

class ContainerTimeoutTask implements Runnable {

  final ContainerInfoCallback owner;
  
  ContainerTimeoutTask(ContainerInfoCallback parent) {
    this.owner = parent;
  }

  public void run() {
    this.owner.listener.relay.getLogger().info(
        "Game container info request for container " + this.owner.containerId 
        + " on node " + this.owner.ack.getValue() + " timed out");
    this.owner.listener.relay.onGameContainerInfoFailed(
        this.owner.listener.requestId, this.owner.listener.containerId, GameContainerError.TIMED_OUT);
  }
}

/* vim: set ts=4 sw=4 expandtab: */
