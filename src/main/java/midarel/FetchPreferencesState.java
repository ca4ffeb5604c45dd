/*
 * Login state that, on entry, posts a DefaultSettings payload scoped to the application session
 * and does not switch state itself; it lists LOGGING_IN as allowed.
 */
package midarel;

import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;
import app.sessions.SessionId;
import config3.DefaultSettings;
import messaging.SettingsHolder;
import messaging.ScopedEvent;

public class FetchPreferencesState extends AbstractLoginState {
    public FetchPreferencesState(LoginController c) {
        super(c);
        setAllowedStates(LoginState.LOGGING_IN);
    }

    @Override
    public void onEnter() {
        ScopedEvent loadState = new ScopedEvent(new SettingsHolder(SessionId.application()), new DefaultSettings());
        controller.postMessage(loadState);
    }

    @Override
    protected void initState() {
        state = LoginState.FETCHING_USER_PREFERENCES;
    }
}
