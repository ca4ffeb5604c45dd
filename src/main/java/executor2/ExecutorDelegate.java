/*
 * Adapts an Executor2 to the TaskExecutor interface by forwarding execute and shutdown unchanged
 * to the wrapped executor.
 */
package executor2;

import executor.TaskExecutor;

public final class ExecutorDelegate implements TaskExecutor{

    private final Executor2 delegate;

    public ExecutorDelegate(Executor2 ex){
        delegate = ex;
    }

    public void execute(Runnable r) {
        delegate.execute(r);
    }

    public void shutdown() {
        delegate.shutdown();
    }

}
