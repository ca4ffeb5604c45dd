/*
 * Timeout callback for one game-container info request. It keeps the listener, container id and
 * acknowledgement, and on timeout queues a ContainerTimeoutTask on the relay's executor instead of
 * handling the timeout inline.
 */
package app.lobby4;

import app.session.TaskCallback;
import com.melvanix.gfp.client.Acknowledgement;
import gamecontainer.cluster.GameContainerId;

class ContainerInfoCallback implements TaskCallback {
    final GameContainerId containerId;
    final Acknowledgement ack;
    final ContainerInfoListener listener;

    ContainerInfoCallback(ContainerInfoListener listenerx, GameContainerId idx, final Acknowledgement ackx) {
            this.listener = listenerx;
            this.containerId = idx;
            this.ack = ackx;

    }

    public void onTimeout(Object handle) {
            listener.relay.executor.execute(new ContainerTimeoutTask(this));
    }
}
