/*
 * Timeout callback for a lobby metadata request. On timeout it queues a LobbyTimeoutTask on the
 * owning LobbyInfoCallback's relay executor, and it keeps that owner and the acknowledgement.
 */
package app.lobby4;

import app.session.TaskCallback;
import com.melvanix.gfp.client.Acknowledgement;

class RequestCallback implements TaskCallback {
    final Acknowledgement ack;
    final LobbyInfoCallback owner;

    RequestCallback(LobbyInfoCallback ownerx, Acknowledgement ackx) {
            this.owner = ownerx;
            this.ack = ackx;

    }

    public void onTimeout(Object handle) {
            this.owner.relay.executor.execute(new LobbyTimeoutTask(this));
    }
}
