/*
 * When login reaches LOGGED_IN, empties all four focus traversal key sets on the root pane, so
 * those keystrokes no longer drive focus traversal from it. The root pane arrives through
 * onRootPane, which has to happen before login completes.
 */
package app.frame;

import java.awt.KeyboardFocusManager;
import java.util.HashSet;

import javax.swing.JRootPane;

import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;

public class LoginFocusKeysFeature extends LifecycleComponent implements LoginStateListener {
    private JRootPane rootPane;

    public LoginFocusKeysFeature(LoginController session) {
        // Subscribes at construction and never unsubscribes, so every later LOGGED_IN notice
        // clears the keys again.
        session.addListener(this);
    }

    @Override
    void onRootPane(JRootPane newPane) {
        rootPane = newPane;
    }

    public void onLoginStateChanged(LoginState state) {
        if (state == LoginState.LOGGED_IN) {
            rootPane.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, new HashSet());
            rootPane.setFocusTraversalKeys(KeyboardFocusManager.DOWN_CYCLE_TRAVERSAL_KEYS, new HashSet());
            rootPane.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, new HashSet());
            rootPane.setFocusTraversalKeys(KeyboardFocusManager.UP_CYCLE_TRAVERSAL_KEYS, new HashSet());
        }
    }
}
