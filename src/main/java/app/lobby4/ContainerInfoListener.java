/*
 * Resolves one game-container info request once the cluster reports where the container lives. On
 * success it sends the request to that node, schedules a ContainerInfoCallback with a delay of
 * 10000, and records the acknowledgement and the returned handle on the PendingRequest. On failure
 * it maps the cluster ErrorCode to a GameContainerError and reports that to the relay under the
 * same request id.
 */
package app.lobby4;

import app.session.TaskHandle;
import com.melvanix.gfp.client.Acknowledgement;
import gamecontainer.cluster.ClusterNodeListener;
import gamecontainer.cluster.GameContainerId;
import welremex.GameContainerError;
import net.ixvatra.ReferenceIntMessage;
import network.messages.ErrorCode;
import protocol2.IntValue;

class ContainerInfoListener implements ClusterNodeListener {
    final int requestId;
    final GameContainerId containerId;
    final PendingRequest pending;
    final RequestRelay relay;

    ContainerInfoListener(RequestRelay relayx, int requestId, GameContainerId id, PendingRequest request) {
            this.relay = relayx;
            this.requestId = requestId;
            this.containerId = id;
            this.pending = request;

    }

    public void onNodeFound(GameContainerId gameContainerId, Acknowledgement ack) {
            ReferenceIntMessage message = new ReferenceIntMessage();
            // The container id is sent as an IntValue, together with the request id.
            message.setTarget(new IntValue(gameContainerId.getId()));
            // The request id is carried as the message index.
            message.setIndex(requestId);
            this.relay.messageSender.sendTo(ack, message);

            // attach replaces any acknowledgement and handle stored earlier on the same
            // PendingRequest.
            TaskHandle handle = this.relay.taskCanceller.schedule(new ContainerInfoCallback(this, gameContainerId, ack), 10000L);
            pending.attach(ack, handle);
    }

    public void onNodeFailed(GameContainerId gameContainerId, ErrorCode errorCode) {
        // Any unmatched code maps to GameContainerError.ERROR, and the failure is reported under
        // the same request id.
        GameContainerError errorImpl = null;
        // For example, CONNECTION_FAILED becomes CONNECT_FAILED, while a code matched by none of
        // the three checks falls through to ERROR.
        if (errorCode == ErrorCode.GAME_CONTAINER_DOES_NOT_EXIST) {
            errorImpl = GameContainerError.GAME_CONTAINER_NOT_FOUND;
        } else if (errorCode == ErrorCode.TIMED_OUT) {
            errorImpl = GameContainerError.TIMED_OUT;
        } else if (errorCode == ErrorCode.CONNECTION_FAILED) {
            errorImpl = GameContainerError.CONNECT_FAILED;
        } else {
            errorImpl = GameContainerError.ERROR;
        }
        // The failure is logged at debug level before the relay is told, so the log entry has the
        // raw ErrorCode rather than the mapped error.
        this.relay.getLogger().debug("Gamecontainer location for gamecontainer info request failed. Gamecontainer: " + gameContainerId + " Reason: " + errorCode);
        this.relay.onGameContainerInfoFailed(requestId, gameContainerId, errorImpl);
    }
}
