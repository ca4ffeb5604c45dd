package addon;

import scheduling.ScheduledTask;
import scheduling.Scheduler;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Pending joins keyed by channel name. Each value is the expiry task, and the request is held as
 * that task's payload.
 */
final class PendingRequests {

    final Map pending;

    private final Scheduler timer;

    PendingRequests(Scheduler aScheduler) {
        timer = aScheduler;
        pending = new ConcurrentHashMap();
    }

    /**
     * A second add for the same channel replaces the entry and cancels the older timer. The older
     * request then never completes or fails.
     */
    void add(PendingRequest aRequest) {
        ScheduledTask task = timer.schedule(new PendingRequestExpiry(this),
            10000L, aRequest);
        ScheduledTask oldTask = (ScheduledTask)pending.put(aRequest.getChannelName(), task);
        if (oldTask != null) {
            timer.cancel(oldTask);
        }
    }

    /**
     * Returns null when nothing is pending or the request already expired. Cancelling the timer
     * stops a later CLIENT_TIMEOUT.
     */
    PendingRequest take(String aRequestHandle) {
        PendingRequest request = null;
        ScheduledTask oldTask = (ScheduledTask)pending.remove(aRequestHandle);
        if (oldTask != null) {
            request = (PendingRequest)timer.getPayload(oldTask);
            timer.cancel(oldTask);
        }
        return request;
    }

    boolean contains(String aRequestHandle) {
        return pending.containsKey(aRequestHandle);
    }

    /**
     * Snapshots and clears the map, cancels every timer and returns the requests so the caller
     * decides whether to fail them.
     */
    Set removeAll() {
        Set result = new HashSet();
        Set tasks = new HashSet(pending.values());
        pending.clear();
        Iterator i = tasks.iterator();
        while (i.hasNext()) {
            ScheduledTask task = (ScheduledTask)i.next();
            PendingRequest request = (PendingRequest)timer.getPayload(task);
            if (request != null) {
                result.add(request);
            }
            timer.cancel(task);
        }
        return result;
    }
}
