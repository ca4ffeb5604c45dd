/*
 * Listens to the login session and, on LOGGED_IN, sizes the frame to its root pane's preferred
 * size plus extraWidth pixels.
 */
package app.frame;

import java.awt.Dimension;

import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;

/**
 * Widens the frame by a fixed amount once login has completed.
 */
public class WidthPaddingFeature extends LifecycleComponent implements LoginStateListener {

    private AppFrame frame;
    private LoginController session;
    private final int extraWidth;

    public WidthPaddingFeature(LoginController loginSession, int extraWidth) {
        this.session = loginSession;
        this.extraWidth = extraWidth;
        this.session.addListener(this);
    }

    @Override
    protected void onAttach(AppFrame newFrame) {
        frame = newFrame;
    }

    public void onLoginStateChanged(LoginState state) {
        if (state == LoginState.LOGGED_IN) {
            // Unsubscribes first, so later LOGGED_IN notices don't add the padding again.
            session.removeListener(this);
            // Starts from the preferred size, not the current size; for example, a preferred size
            // of 800x600 with extraWidth 200 gives 1000x600.
            Dimension size = frame.getRootPane().getPreferredSize();
            size.width += extraWidth;
            frame.setSize2(size);
        }
    }
}
