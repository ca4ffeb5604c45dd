package app.lobby4;

import app.session.SessionHandle;
import com.melvanix.gfp.client.Acknowledgement;

/**
 * ack and handle stay null until attach, and a later attach replaces both.
 */
final class PendingRequest {
    final int index;
    Acknowledgement ack;
    SessionHandle handle;

    PendingRequest(int offset) {
            this.index = offset;

    }

    public void attach(Acknowledgement ackx, SessionHandle handlex) {
            this.ack = ackx;
            this.handle = handlex;
    }
}
