/*
 * Key-bound Swing action that asks the panel to select its first visible check, call or call-any
 * button.
 */
package app.actionpanel2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CheckCallAction extends AbstractAction {

    final AutoActionPanel panel;

    CheckCallAction(AutoActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.clickCheckCall();
    }
}
