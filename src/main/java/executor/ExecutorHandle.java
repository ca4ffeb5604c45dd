/*
 * Adapts a TaskExecutor to the Executor2 interface by forwarding execute and shutdown unchanged to
 * the wrapped executor.
 */
package executor;

import app.executor2.Executor2;

public final class ExecutorHandle implements Executor2
{
    private final TaskExecutor target;

    public ExecutorHandle(TaskExecutor executor2)
    {
        target = executor2;
    }

    public void execute(Runnable task)
    {
        target.execute(task);
    }

    public void shutdown()
    {
        target.shutdown();
    }
}
