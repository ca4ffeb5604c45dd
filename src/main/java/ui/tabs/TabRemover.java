/*
 * Removes a ClosableTab from the pane and, when the removed tab was selected, restores the
 * previously remembered selection.
 */
package ui.tabs;

public class TabRemover implements TabRemovalListener {
    private ClosableTabbedPane tabbedPane;

    public TabRemover(ClosableTabbedPane tabbedPane) {
        this.tabbedPane = tabbedPane;
    }

    public void onTabRemoved(ClosableTab tab) {
        // The index and the selection are read before removal, since removing the tab shifts both.
        int tabIndex = tabbedPane.indexOfClosableTab(tab);
        int currentSelectedIndex = tabbedPane.getSelectedIndex();

        if (tabIndex != -1) {
            tabbedPane.removeTabAt(tabIndex);
        }

        // This branch also runs when the tab is not found and nothing is selected, because both
        // values are then -1.
        if (currentSelectedIndex == tabIndex) {
            tabbedPane.restoreSelection();
            // The remembered component is used once and then forgotten, so a later removal cannot
            // restore it again.
            tabbedPane.selectedComponent = null;
        }
    }
}
