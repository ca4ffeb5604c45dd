/*
 * Told true when an overlay is shown and false when it is hidden.
 */
package app.frame;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
