package bus;

import crash.report.ExceptionReporter;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;

/**
 * An event bus that delivers on its executor instead of the posting thread, one delivery per post
 * in the order of posting when the executor is single-threaded. A listener that throws is reported
 * to the exception reporter. Once the executor is shut down (ProxyManager.dispose) the bus takes no
 * new deliveries: a later post is dropped.
 */
public class MessageSender extends EventBusFactory {
    private final ScheduledExecutorService executor;

    public MessageSender(ScheduledExecutorService executor, ExceptionReporter reporter) {
        super(reporter);
        this.executor = executor;
    }

    protected void execute(Runnable delivery) {
        if (!executor.isShutdown()) {
            try {
                executor.execute(delivery);
            } catch (RejectedExecutionException e) {
                // shut down after the check: the post is dropped
            }
        }
    }
}
