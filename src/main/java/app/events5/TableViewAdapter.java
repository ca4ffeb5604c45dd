/*
 * Implements all three TableViewListener callbacks with empty bodies, for selective overriding.
 */
package app.events5;

public class TableViewAdapter implements TableViewListener {

    public void onHide() {
    }

    public void onRefresh() {
    }

    public void onShow() {
    }

}
