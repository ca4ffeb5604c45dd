/*
 * Forwards each timer tick to the panel, which reformats and shows the current time.
 */
package ui.clock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimerTickListener implements ActionListener {
    final ClockPanel panel;

    TimerTickListener(ClockPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        this.panel.refreshClock();
    }
}
