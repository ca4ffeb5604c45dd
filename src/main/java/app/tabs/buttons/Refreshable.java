/*
 * Something that can be told to update itself on demand.
 */
package app.tabs.buttons;

public interface Refreshable {
    void refresh();
}
