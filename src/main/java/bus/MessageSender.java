package bus;

import crash.report.ExceptionReporter;
import messaging.BaseEvent;

import java.util.concurrent.ScheduledExecutorService;

/**
 * An event bus that delivers on its executor instead of the posting thread, one delivery per post
 * in the order of posting when the executor is single-threaded. A listener that throws is reported
 * to the exception reporter.
 */
public class MessageSender extends EventBusFactory {
    private final ScheduledExecutorService executor;
    private final ExceptionReporter reporter;

    public MessageSender(ScheduledExecutorService executor, ExceptionReporter reporter) {
        this.executor = executor;
        this.reporter = reporter;
    }

    protected void execute(Runnable delivery) {
        executor.execute(delivery);
    }

    protected void handleFailure(Object listener, BaseEvent event, Throwable failure) {
        reporter.reportException("Listener " + listener + " failed on " + event, failure, false);
    }
}
