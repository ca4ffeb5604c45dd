/*
 * Timeout callback that GameContainerManager.requestNode schedules for each new node request. When
 * it fires, it queues a ClusterRequestTimeout carrying the container id and request id on the
 * manager's executor.
 */
package gamecontainer.cluster;

import app.session.TaskCallback;

class ClusterRequestCallback implements TaskCallback {

    final GameContainerId containerId;
    final int requestId;
    final GameContainerManager manager;

    ClusterRequestCallback( GameContainerManager manager,
                            GameContainerId containerId,
                            int requestId )
    {
        this.manager = manager;
        this.containerId = containerId;
        this.requestId = requestId;
    }

    public void onTimeout( Object session ) {
        // The session argument is not used. The timeout handling runs on the manager's executor,
        // not on the thread that calls onTimeout.
        manager.executor.execute( new ClusterRequestTimeout( this ) );
    }
}
