package app.callbacks2;

// Pair of no-argument callback hooks.
public interface Callbacks {
    /**
     * Implementations receive no arguments, so any needed state is held by the implementer.
     */
    void onShow();
    void onHide();
}
