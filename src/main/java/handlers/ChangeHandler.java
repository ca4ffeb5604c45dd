package handlers;

/**
 * A no-argument callback run when something changes or is chosen: a button press, a tab
 * selection, a dialog choice, the end of an animation.
 */
public interface ChangeHandler {
    void handle();
}
