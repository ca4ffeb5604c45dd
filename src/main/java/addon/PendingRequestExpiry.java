package addon;

import app.channel.ChannelCreateError;
import scheduling.ScheduledTask;
import scheduling.TimeoutCallback;

class PendingRequestExpiry implements TimeoutCallback {

    final PendingRequests pending;

    PendingRequestExpiry(PendingRequests aOwner) {
        pending = aOwner;
    }

    /**
     * Fails the request only if it is still in the map. If take removed it first, the request
     * already completed or failed elsewhere.
     */
    public void onExpired(Object aPayload) {
        PendingRequest request = ((PendingRequest)aPayload);
        ScheduledTask task = (ScheduledTask)pending.pending.remove(request.getChannelName());
        if (task != null) {
            request.fail(ChannelCreateError.CLIENT_TIMEOUT);
        }
    }
}
