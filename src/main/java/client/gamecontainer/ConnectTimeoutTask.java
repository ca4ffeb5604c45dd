/*
 * Runs on the session's executor after the connect handshake times out. It logs the container and
 * node, then reports the join as failed with TIMED_OUT under the session's own containerId, so
 * onJoinFailed's id check passes.
 */
package client.gamecontainer;

import network.messages.ErrorCode;

class ConnectTimeoutTask implements Runnable {

	final ContainerLocatedHandler owner;
	
	ConnectTimeoutTask(ContainerLocatedHandler owner) {
		this.owner = owner;
	}
	
	public void run() {
		owner.owner.logger.info("ConnectGameContainerRequest for game container " + owner.location.getId() + " on node " + owner.address.getName() + " timed out");
		owner.owner.onJoinFailed(owner.owner.containerId, ErrorCode.TIMED_OUT);
	}
}
