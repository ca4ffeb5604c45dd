/*
 * Checks that a TaskQueue keeps running tasks after one task's execute throws. Two tasks are
 * queued with no delay on a single-thread scheduled executor. The retry policy has a zero delay
 * and empty callbacks. The first task throws on its first call and returns true afterwards. The
 * second task releases a latch, and the test waits up to five seconds for it.
 */
package scheduler;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The queue goes on after a task whose execute throws: the task is run again and the tasks
 * queued after it still run.
 */
public class TaskQueueTest {

    @Test
    public void aTaskThatThrowsDoesNotStopTheQueue() throws Exception {
        // With one worker thread for both tasks, the second task can count down only if the queue
        // carries on past the first task's exception.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        try {
            // A zero retry delay keeps any retry of the failing task from pushing the second task
            // past the five-second wait.
            TaskQueue queue = new TaskQueue(executor, new RetryPolicy() {
                public long getDelaySeconds() {
                    return 0;
                }
                public void onSuccess() {
                }
                public void onFailure() {
                }
            });
            final CountDownLatch ran = new CountDownLatch(1);
            queue.enqueue(new Task() {
                // This field lasts between calls on the same task object, so only the first call
                // throws and any later call returns true.
                private boolean thrown;
                public boolean execute() {
                    if (!thrown) {
                        thrown = true;
                        throw new IllegalStateException("notes service failed");
                    }
                    return true;
                }
            }, 0);
            queue.enqueue(new Task() {
                public boolean execute() {
                    ran.countDown();
                    return true;
                }
            }, 0);
            // await returns false on timeout, which fails the assertion instead of hanging the
            // test.
            assertTrue(ran.await(5, TimeUnit.SECONDS));
        } finally {
            // Running shutdownNow in finally stops the worker thread even when the assertion
            // fails.
            executor.shutdownNow();
        }
    }
}
