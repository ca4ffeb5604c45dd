package bus;

import crash.report.ExceptionReporter;

import java.util.concurrent.ScheduledExecutorService;

/**
 * An event bus that delivers on its executor instead of the posting thread, one delivery per post
 * in the order of posting when the executor is single-threaded. A listener that throws is reported
 * to the exception reporter.
 */
public class MessageSender extends EventBusFactory {
    private final ScheduledExecutorService executor;

    public MessageSender(ScheduledExecutorService executor, ExceptionReporter reporter) {
        super(reporter);
        this.executor = executor;
    }

    protected void execute(Runnable delivery) {
        executor.execute(delivery);
    }
}
