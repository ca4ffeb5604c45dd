/*
 * Lets panels be shown or hidden through one setVisible method.
 */
package app.lobby2;

public interface VisibilityControl {
    public void setVisible(boolean b);
}
