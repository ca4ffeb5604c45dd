/*
 * Callback told which ClosableTab is being removed from where it is shown.
 */
package ui.tabs;

public interface TabRemovalListener {
    void onTabRemoved(ClosableTab tab);
}
