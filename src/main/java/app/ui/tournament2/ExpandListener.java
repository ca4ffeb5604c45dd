/*
 * When fired, ignores the event and marks the given slide-out panel's shared ExpandedState as
 * expanded.
 */
package app.ui.tournament2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExpandListener implements ActionListener {

    final SlideOutPanel panel;

    ExpandListener(SlideOutPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent ae) {
        panel.settings2.setExpanded(true);
    }
}
