/*
 * Calls the task's start on the executing thread and then passes the task to its handler. If start
 * throws, the handler is never called.
 */
package app.task;

public class TaskRunnable implements Runnable {
    private Task task;
    private TaskHandler handler;

    public TaskRunnable(Task task, TaskHandler handler) {
        this.task = task;
        this.handler = handler;
    }

    public void run() {
        task.start();
        handler.handle(task);
    }
}
