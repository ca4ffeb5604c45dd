/*
 * Removes a tab from the pane through TabRemover, then drops it from the overflow panel's list of
 * all tabs.
 */
package ui.tabs;

class OverflowAwareTabRemover extends TabRemover {

    final TabOverflowPanel panel;

    public OverflowAwareTabRemover(TabOverflowPanel panelRef,
                                   ClosableTabbedPane tabbedPane) {
        super(tabbedPane);
        panel = panelRef;
    }

    @Override
    public void onTabRemoved(ClosableTab tab) {
        super.onTabRemoved(tab);
        // The list is updated after the pane removal, so both stay consistent once this returns.
        panel.tabs.remove(tab);
    }
}
