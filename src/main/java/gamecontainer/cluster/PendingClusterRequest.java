/*
 * One outstanding node lookup for a container: the request id a reply must match, the handle used
 * to cancel its timeout, and the listeners to notify in the order they were added.
 */
package gamecontainer.cluster;

import app.session.TaskHandle;

import java.util.ArrayList;
import java.util.List;

class PendingClusterRequest {

    final int requestId;
    final TaskHandle timeoutHandle;
    final List listeners;

    PendingClusterRequest( int requestId, TaskHandle timeoutHandle ) {
        this.requestId = requestId;
        this.timeoutHandle = timeoutHandle;
        this.listeners = new ArrayList();
    }

    public void addListener( ClusterNodeListener listener ) {
        listeners.add( listener );
    }
}
