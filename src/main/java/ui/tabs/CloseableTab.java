/*
 * Tab actions that can also close; ClosableTab uses this type to decide closability.
 */
package ui.tabs;

public interface CloseableTab extends BuyInDefaults {
    void close();
}
