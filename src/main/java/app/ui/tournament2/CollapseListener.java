/*
 * When fired, ignores the event and sets the given slide-out panel's shared ExpandedState to not
 * expanded.
 */
package app.ui.tournament2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CollapseListener implements ActionListener {

    final SlideOutPanel panel;

    CollapseListener(SlideOutPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent ae) {
        panel.settings2.setExpanded(false);
    }
}
