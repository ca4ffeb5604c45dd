/*
 * Adapts a Runnable to ActionListener so a Swing timer can run it. Each action event runs the task
 * once.
 */
package timers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RunnableAction
implements ActionListener {
    private Runnable task;

    public RunnableAction(Runnable r) {
        this.task = r;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.task.run();
    }
}
