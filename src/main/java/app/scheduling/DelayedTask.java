/*
 * Holds a callback, its payload and a deadline for DelayScheduler; subclasses say whether the task
 * recurs. The scheduler rewrites the deadline when it rounds or reschedules a task and uses it as
 * the bucket key.
 */
package app.scheduling;

import app.transport.PendingRequest;
import app.transport.ResponseCallback;

/**
 * Task scheduled on a delay scheduler.
 */
abstract class DelayedTask
	implements PendingRequest
{

    private final ResponseCallback handler;
    private final Object payload;
    private long deadline;
    /**
     * Volatile because runDue reads it outside the scheduler's lock, while cancel sets it under
     * that lock.
     */
    private volatile boolean cancelled;

    protected DelayedTask(ResponseCallback handler,
                          Object payload, long deadline)
    {
        this.handler = handler;
        this.payload = payload;
        this.deadline = deadline;
        this.cancelled = false;
    }

    protected abstract boolean isRecurring();

    public void cancel()
    {
        cancelled = true;
    }

    public boolean isCancelled()
    {
        return cancelled;
    }

    public ResponseCallback getHandler()
    {
        return handler;
    }

    public Object getPayload()
    {
        return payload;
    }

    public long getDeadline()
    {
        return deadline;
    }

    void setDeadline(long deadline)
    {
        this.deadline = deadline;
    }

}
