/*
 * Completes one lobby metadata request once the cluster finds the node that serves the lobby. On
 * success it sends that node a DualStringMessage holding the lobby owner, the lobby name and the
 * request id. It then schedules a RequestCallback with a delay of 10000 and stores the
 * acknowledgement and timeout handle on the PendingRequest. On failure it maps the ErrorCode to a
 * LobbyError, logs it and reports it to the relay.
 */
package app.lobby4;

import app.property.ErrorCode;
import app.session.TaskHandle;
import com.melvanix.gfp.client.Acknowledgement;
import lobby2.LobbyClusterListener;
import welremex.LobbyError;
import welremex.LobbyKey;
import net.ixvatra.DualStringMessage;

class LobbyInfoCallback implements LobbyClusterListener {
    final LobbyKey lobbyKey;
    final int requestId;
    final PendingRequest pending;
    final RequestRelay relay;

    LobbyInfoCallback(RequestRelay relayx, LobbyKey keyx, int requestId, PendingRequest request) {
            this.relay = relayx;
            this.lobbyKey = keyx;
            this.requestId = requestId;
            this.pending = request;

    }

    public void onNodeId(String serviceName, Acknowledgement ack) {
        DualStringMessage message = new DualStringMessage();
        message.setPrimary(lobbyKey.getOwner());
        message.setSecondary(lobbyKey.getName());
        // The request id travels in the code field; the owner and name fill the two string fields.
        message.setCode(requestId);
        this.relay.messageSender.sendTo(ack, message);

        TaskHandle handle = this.relay.taskCanceller.schedule(new RequestCallback(this, ack), 10000L);
        // attach overwrites any acknowledgement and handle that were stored earlier for this
        // request.
        pending.attach(ack, handle);
    }

    public void onNodeIdFailed(String serviceName, ErrorCode problem) {
        // Any unmatched code maps to LobbyError.ERROR, and the failure is reported under the same
        // request id.
        LobbyError error = null;
        // For example, TIMED_OUT maps to LobbyError.TIMED_OUT.
        if (problem == ErrorCode.LOBBY_DOES_NOT_EXIST) {
            error = LobbyError.LOBBY_DOES_NOT_EXIST;
        } else if (problem == ErrorCode.TIMED_OUT) {
            error = LobbyError.TIMED_OUT;
        } else if (problem == ErrorCode.CONNECTION_FAILED) {
            error = LobbyError.CONNECT_FAILED;
        } else {
            error = LobbyError.ERROR;
        }
        this.relay.getLogger().debug("Lobby location for metadata request failed. Lobby: " + lobbyKey.getOwner() + " Reason: " + problem);
        this.relay.onLobbyMetaDataFailed(requestId, lobbyKey, error);
    }
}
