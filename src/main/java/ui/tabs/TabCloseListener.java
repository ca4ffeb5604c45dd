/*
 * Close-button action of a ClosableTab: it notifies the removal listener first and then closes the
 * tab.
 */
package ui.tabs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabCloseListener implements ActionListener {
    final BuyInDefaults closeable;
    final ClosableTab tab;

    TabCloseListener(ClosableTab tabRef, BuyInDefaults hook) {
        tab = tabRef;
        closeable = hook;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        // The tab is removed from its pane or list before close() runs, so close() sees the tab
        // already gone.
        if (tab.removalListener != null) {
            tab.removalListener.onTabRemoved(tab);
        }
        ((CloseableTab) closeable).close();
    }
}
