/*
 * Base for login flow states: each keeps its controller and a LoginState tag, defaulting to
 * UNINITIALIZED, and may limit the tags it can be entered from.
 */
package app.login;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractLoginState {
    /**
     * Null or empty lets any predecessor through.
     */
    private List allowedStates;

    protected LoginController controller;

    protected LoginState state;

    public AbstractLoginState(LoginController controller) {
        this.controller = controller;
        initState();
    }

    public void onEnter() {
    }

    public void onExit() {
    }

    public void setAllowedStates(LoginState... states) {
        allowedStates = new ArrayList();
        Collections.addAll(allowedStates, states);
    }

    public void validateTransition(AbstractLoginState newState) {
        if(allowedStates == null || allowedStates.isEmpty() || newState == null) {
            return;
        }

        // The argument is the state being left, so its tag must appear in this state's list.
        if(!allowedStates.contains(newState.getState())) {
            throw new IllegalStateException(
                    "Tried to switch from " + newState.getState() + " to " + getState());
        }
    }

    protected void initState() {
        state = LoginState.UNINITIALIZED;
    }

    public LoginState getState() {
        return state;
    }
}
