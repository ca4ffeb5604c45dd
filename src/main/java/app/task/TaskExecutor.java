/*
 * Wraps each submitted Task in a TaskRunnable and passes it to the supplied Executor. That thread
 * starts the task and then gives it to the one shared TaskHandler.
 */
package app.task;

import java.util.concurrent.Executor;

public class TaskExecutor {
    private Executor executor;
    private TaskHandler handler;

    public TaskExecutor(Executor executor, TaskHandler handler) {
        this.executor = executor;
        this.handler = handler;
    }

    public void submit(Task task) {
        TaskRunnable taskRunnable = new TaskRunnable(task, handler);
        executor.execute(taskRunnable);
    }
}
