/*
 * Runnable that reports a node request as timed out: it logs, then calls onNodeNotFound with
 * TIMED_OUT. The manager only logs it if that request id no longer matches the container's pending
 * request.
 */
package gamecontainer.cluster;

import network.messages.ErrorCode;

class ClusterRequestTimeout implements Runnable {

    final ClusterRequestCallback callback;

    ClusterRequestTimeout( ClusterRequestCallback callback ) {
        this.callback = callback;
    }

    public void run() {
        callback.manager.getLogger().info( "GameContainerClusterNodeRequest for gamecontainer "
                                           + callback.containerId + " timed out" );
        callback.manager.onNodeNotFound( callback.requestId,
                                         callback.containerId,
                                         ErrorCode.TIMED_OUT );
    }
}
