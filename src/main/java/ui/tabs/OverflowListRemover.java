package ui.tabs;

/**
 * Removes the tab from the overflow combo list once it's removed from the panel
 */
class OverflowListRemover implements TabRemovalListener {
    final TabOverflowPanel panel;

    OverflowListRemover(TabOverflowPanel c) {
        panel = c;
    }

    public void onTabRemoved(ClosableTab tab) {
        // An empty combo means the tab is not in overflow mode, so nothing is done.
        if (panel.overflowCombo.getItemCount() > 0) {
            panel.tabs.remove(tab);
            panel.overflowCombo.removeItem(tab);
            // When the count falls back to the limit, all combo tabs return to the pane. With a
            // limit of 5, closing one of 6 tabs does this.
            if (panel.tabs.size() <= panel.tabbedPane.getMaxVisibleTabs()) {
                panel.moveToOverflow();
            }
        }
    }
}
