/*
 * Checks that RpcServiceAdapter wraps the job it schedules and returns a handle that reaches the
 * stub service as an RpcSendTask. When that handle is cancelled or asked for a payload, the task's
 * getFuture must be the service's own handle. The stub keeps the last scheduled callback so the
 * test can fire the timeout itself.
 */
package rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.session.TaskCallback;
import app.session.TaskHandle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A handle the adapter returned reaches the service, on cancel and on result, as the service's own handle. */
public class RpcServiceAdapterTest {

    /**
     * The handle has no behavior of its own; the == and assertSame checks compare identities
     * against it.
     */
    private final TaskHandle serviceHandle = new TaskHandle() {};
    private final List cancelled = new ArrayList();
    private TaskCallback scheduled;

    private final RpcService service = new RpcService() {
        public TaskHandle schedule(TaskCallback task, long delay) {
            scheduled = task;
            return serviceHandle;
        }

        public TaskHandle scheduleWithArg(TaskCallback task, long delay, Object arg) {
            scheduled = task;
            return serviceHandle;
        }

        public void cancel(TaskHandle call) {
            cancelled.add(((RpcSendTask) call).getFuture());
        }

        // Returns "payload" only when the task wraps the service's own handle, so any other handle
        // makes the getPayload assertion fail.
        public Object awaitResult(TaskHandle call) {
            return ((RpcSendTask) call).getFuture() == serviceHandle ? "payload" : null;
        }

        public void shutdown() {
        }
    };

    @Test
    public void handlesGoBackToTheServiceAndTimeoutsReachTheJob() {
        RpcServiceAdapter adapter = new RpcServiceAdapter(service);
        final List fired = new ArrayList();
        TaskHandle handle = adapter.scheduleWithArgument(new TaskCallback() {
            public void onTimeout(Object argument) {
                fired.add(argument);
            }
        }, 100, "arg");

        // Fires the callback the service received, as its timer would, and the job's onTimeout
        // must see "arg".
        scheduled.onTimeout("arg");
        assertEquals(1, fired.size());
        assertEquals("payload", adapter.getPayload(handle));
        adapter.cancel(handle);
        assertEquals(1, cancelled.size());
        assertSame(serviceHandle, cancelled.get(0));
    }
}
