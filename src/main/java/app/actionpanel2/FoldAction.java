/*
 * Key-bound Swing action that asks the panel to select check/fold or, failing that, fold.
 */
package app.actionpanel2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class FoldAction extends AbstractAction {

    final AutoActionPanel panel;

    FoldAction(AutoActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.clickFold();
    }
}
