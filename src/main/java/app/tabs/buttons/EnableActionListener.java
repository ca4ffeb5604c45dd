/*
 * Turns the given TimedDisableButton back on whenever any action event reaches it, ignoring the
 * event itself.
 */
package app.tabs.buttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableActionListener implements ActionListener {
    final TimedDisableButton target;

    EnableActionListener(final TimedDisableButton target) {
        this.target = target;
    }

    public void actionPerformed(final ActionEvent e) {
        target.setEnabled(true);
    }
}
