/*
 * Checks that SingleThreadExecutor keeps running queued tasks after one throws: a failing task is
 * queued ahead of one that counts down a latch, and the test waits up to five seconds for that
 * latch.
 */
package executor;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SingleThreadExecutorTest {

    @Test
    public void aTaskThatThrowsDoesNotStopTheLaterTasks() throws Exception {
        SingleThreadExecutor executor = new SingleThreadExecutor("test-thread");
        final CountDownLatch ran = new CountDownLatch(1);
        executor.execute(new Runnable() {
            public void run() {
                throw new IllegalStateException("task failed");
            }
        });
        executor.execute(new Runnable() {
            public void run() {
                ran.countDown();
            }
        });
        try {
            // await returns false on timeout, which fails the assertion with the message.
            assertTrue("the task after a failing one never ran", ran.await(5, TimeUnit.SECONDS));
        } finally {
            // In finally so the executor's thread is stopped even when the assertion fails.
            executor.shutdown();
        }
    }
}
