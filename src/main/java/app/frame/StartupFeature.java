/*
 * Calls goToAppStart on the login session when the feature's onStop hook runs, and keeps the frame
 * it is attached to.
 */
package app.frame;

import app.login.LoginController;

/**
 * Invokes a login attempt when this feature is stopped.
 */
public class StartupFeature extends LifecycleComponent {
    private AppFrame frame;
    private final LoginController session;

    public StartupFeature(LoginController session) {
        this.session = session;
    }

    @Override
    protected void onAttach(AppFrame newFrame) {
        frame = newFrame;
    }

    @Override
    protected void onStop() {
        session.goToAppStart();
    }
}
