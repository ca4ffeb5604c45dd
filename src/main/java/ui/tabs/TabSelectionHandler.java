package ui.tabs;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Receives notifications when the selected tab changes, notifies the
 * actions of the newly selected tab and highlights it.
 */
class TabSelectionHandler implements ChangeListener {

    final ClosableTabbedPane tabs;

    TabSelectionHandler(ClosableTabbedPane panel) {
        this.tabs = panel;
    }

    public void stateChanged(ChangeEvent ce) {
        int i = tabs.getSelectedIndex();
        if (i > -1) {
            ClosableTab tab = (ClosableTab) tabs.getTabComponent(i);
            // Tabs without a config are skipped.
            if (tab != null && tab.getConfig() != null) {
                tab.notifyRemoved();
                tab.highlight();
            }
        }
    }

}
