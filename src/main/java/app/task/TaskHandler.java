/*
 * Callback that receives a Task after TaskRunnable has called its start method.
 */
package app.task;

public interface TaskHandler {
    void handle(Task task);
}
