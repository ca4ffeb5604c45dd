/*
 * Tracks one outstanding request by its id. attach records the node acknowledgement and the
 * timeout handle; both stay null until attach is called, and each later call replaces them.
 */
package app.lobby4;

import app.session.TaskHandle;
import com.melvanix.gfp.client.Acknowledgement;

final class PendingRequest {
    final int requestId;
    Acknowledgement acknowledgement;
    TaskHandle cancellable;

    PendingRequest(int requestId) {
            this.requestId = requestId;

    }

    public void attach(Acknowledgement ackx, TaskHandle handlex) {
            this.acknowledgement = ackx;
            this.cancellable = handlex;
    }
}
