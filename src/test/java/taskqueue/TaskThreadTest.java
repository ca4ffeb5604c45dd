/*
 * Submits a throwing task, then one that counts down a latch, to a TaskThread; the test passes
 * only if the second task runs within five seconds.
 */
package taskqueue;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The client's task thread runs the tasks submitted after one that failed.
 */
public class TaskThreadTest {

    @Test
    public void aFailedTaskDoesNotStopTheTasksAfterIt() throws Exception {
        TaskThread thread = new TaskThread("test-thread");
        final CountDownLatch ran = new CountDownLatch(1);
        thread.submit(new Runnable() {
            public void run() {
                throw new IllegalStateException("task failed");
            }
        });
        thread.submit(new Runnable() {
            public void run() {
                ran.countDown();
            }
        });
        // await returns false on timeout, failing the test instead of hanging.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
