/*
 * Runs the given ChangeHandler whenever the feature's onStop hook is called.
 */
package app.frame;

import handlers.ChangeHandler;

public class TriggerFeature extends LifecycleComponent {
    private ChangeHandler action;

    public TriggerFeature(ChangeHandler action) {
        this.action = action;
    }

    @Override
    public void onStop() {
        action.handle();
    }
}
