/*
 * Operations the overflow list uses: show the selected tab, or close it.
 */
package ui.tabs;

public interface SelectionActions {
    void showSelectedTab();

    void closeSelected();
}
