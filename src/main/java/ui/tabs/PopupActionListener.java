/*
 * Shows the selected overflow tab whenever the overflow combo fires an action, including one
 * raised by a programmatic selection.
 */
package ui.tabs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupActionListener implements ActionListener {

    final SelectionActions actions;

    final OverflowComboBox combo;

    PopupActionListener(OverflowComboBox cb, SelectionActions actions) {
        this.combo = cb;
        this.actions = actions;
    }

    public void actionPerformed(ActionEvent e) {
        actions.showSelectedTab();
    }

}
