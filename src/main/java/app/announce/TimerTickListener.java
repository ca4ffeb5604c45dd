/*
 * Called on each tick of AnnounceFrame's 100 ms timer; it only passes the tick on to
 * refreshDialog.
 */
package app.announce;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimerTickListener implements ActionListener {
    final AnnounceFrame window;

    TimerTickListener(AnnounceFrame window) {
        this.window = window;
    }

    public void actionPerformed(ActionEvent event) {
        window.refreshDialog();
    }
}
