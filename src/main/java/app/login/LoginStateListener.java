package app.login;

import java.util.EventListener;

/**
 * Callback interface for login state changes.
 */
public interface LoginStateListener extends EventListener{
    /**
     * Called after each state change, before the new state's onEnter runs.
     */
    void onLoginStateChanged(LoginState newState);
}
