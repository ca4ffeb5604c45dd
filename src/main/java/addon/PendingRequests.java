/*
 * Tracks outstanding joins by channel name. The map holds only the expiry task handle; the request
 * itself is that task's payload, read back with getPayload. take, removeAll and the expiry
 * callback each remove the entry before acting, so whichever runs first owns the request and the
 * others find nothing.
 */
package addon;

import app.session.TaskHandle;
import app.session.SessionListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class PendingRequests {

    final Map pending;

    private final SessionListener timer;

    PendingRequests(SessionListener aScheduler) {
        timer = aScheduler;
        pending = new ConcurrentHashMap();
    }

    /**
     * A second request under the same name replaces the first and cancels its expiry; the earlier
     * request gets no callback.
     */
    void add(PendingRequest aRequest) {
        TaskHandle task = timer.scheduleWithArgument(new PendingRequestExpiry(this),
            10000L, aRequest);
        TaskHandle oldTask = (TaskHandle)pending.put(aRequest.getChannelName(), task);
        if (oldTask != null) {
            timer.cancel(oldTask);
        }
    }

    /**
     * Returns null when the name has no entry (never added, expired or already taken); otherwise
     * removes it, cancels the expiry and returns the payload.
     */
    PendingRequest take(String aRequestHandle) {
        PendingRequest request = null;
        TaskHandle oldTask = (TaskHandle)pending.remove(aRequestHandle);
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
     * Clears the map before cancelling tasks, then returns the requests whose payload is still
     * available.
     */
    Set removeAll() {
        Set result = new HashSet();
        Set tasks = new HashSet(pending.values());
        pending.clear();
        Iterator i = tasks.iterator();
        while (i.hasNext()) {
            TaskHandle task = (TaskHandle)i.next();
            PendingRequest request = (PendingRequest)timer.getPayload(task);
            if (request != null) {
                result.add(request);
            }
            timer.cancel(task);
        }
        return result;
    }
}
