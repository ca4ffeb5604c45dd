/*
 * Key-bound Swing action that asks the panel to select its first visible complete, bet, raise or
 * bet-or-raise-any button.
 */
package app.actionpanel2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RaiseAction extends AbstractAction {

    final AutoActionPanel panel;

    RaiseAction(AutoActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.clickRaise();
    }
}
