package app.callbacks2;

// Callback handler that performs no actions.
public class NoOpCallbacks implements Callbacks {
    /**
     * Both hooks do nothing, so it can stand in where callbacks are required.
     */
    public void onShow() {
    }

    public void onHide() {
    }
}
