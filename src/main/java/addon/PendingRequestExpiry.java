/*
 * Timer callback run when a pending request's 10000 ms expiry fires.
 */
package addon;

import app.channel.ChannelCreateError;
import app.session.TaskHandle;
import app.session.TaskCallback;

class PendingRequestExpiry implements TaskCallback {

    final PendingRequests pending;

    PendingRequestExpiry(PendingRequests aOwner) {
        pending = aOwner;
    }

    public void onTimeout(Object aPayload) {
        PendingRequest request = ((PendingRequest)aPayload);
        // The request fails with CLIENT_TIMEOUT only if its name was still in the map; if take or
        // removeAll removed it first, the timeout is ignored.
        TaskHandle task = (TaskHandle)pending.pending.remove(request.getChannelName());
        if (task != null) {
            request.fail(ChannelCreateError.CLIENT_TIMEOUT);
        }
    }
}
