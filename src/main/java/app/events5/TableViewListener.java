/*
 * Callbacks for a table view being shown, hidden or refreshed.
 */
package app.events5;

public interface TableViewListener {
    void onShow();
    void onHide();
    void onRefresh();
}
