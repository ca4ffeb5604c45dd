/*
 * When a regular tab becomes selected while the overflow list is shown and has a selection, the
 * content of that overflow tab is hidden.
 */
package ui.tabs;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Hides the content of the selected overflow tab once a regular tab gets selected
 */
class OverflowSelectionListener implements ChangeListener {
    final TabOverflowPanel panel;

    OverflowSelectionListener(TabOverflowPanel panelRef) {
        panel = panelRef;
    }

    public void stateChanged(ChangeEvent e) {
        // Every condition must hold: a pane tab is selected, and the combo is visible, not empty
        // and has a selected item.
        if (panel.tabbedPane.getSelectedIndex() > -1
                && panel.overflowCombo.isVisible()
                && panel.overflowCombo.getItemCount() > 0
                && panel.overflowCombo.hasSelection()) {
            ClosableTab tab = (ClosableTab) panel.overflowCombo.getSelectedItem();
            if (tab != null) {
                tab.getContent().setVisible(false);
            }
        }
    }
}
