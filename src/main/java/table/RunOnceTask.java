/*
 * Wraps a Runnable as an animation. Each call to update2 or skipToEnd runs the task and marks it
 * finished; start does nothing.
 */
package table;

import app.animation.Animation;

public class RunOnceTask implements Animation {

    private Runnable task;
    private boolean done;

    public RunOnceTask(Runnable task) {
        this.task = task;
        done = false;
    }

    public void start() {

    }

    public void update2() {
        task.run();
        done = true;
    }

    public void skipToEnd() {
        update2();
    }

    public boolean isFinished() {
        return done;
    }

}
