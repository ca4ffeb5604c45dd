/*
 * Forwards each Swing timer event to its owner's package-private tick method, so this listener
 * must share the package.
 */
package app.solrinix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimerTickListener implements ActionListener {
    final TimerGameView owner;

    TimerTickListener(final TimerGameView owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.tick();
    }
}
