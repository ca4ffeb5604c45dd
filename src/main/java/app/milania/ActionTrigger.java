/*
 * Adapts Swing action events to the bootstrap: every action event received calls flushEvents on
 * the MilaNiaBootstrap given at construction.
 */
package app.milania;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionTrigger
implements ActionListener {
    final MilaNiaBootstrap bootstrap;

    ActionTrigger(MilaNiaBootstrap milaNiaBootstrap) {
        this.bootstrap = milaNiaBootstrap;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.bootstrap.flushEvents();
    }
}
