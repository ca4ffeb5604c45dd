package midarel;

import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;
import app.sessions.SessionId;
import config3.DefaultSettings;
import settings.SettingsHolder;
import settings.SettingsLoadState;

/**
 * Hands off straight away to loading settings with default settings.
 */
public class FetchPreferencesState extends AbstractLoginState {
    public FetchPreferencesState(LoginController c) {
        super(c);
        setAllowedStates(LoginState.LOGGING_IN);
    }

    /**
     * Leaves this state during entry by switching to the load state.
     */
    @Override
    public void onEnter() {
        SettingsLoadState loadState = new SettingsLoadState(new SettingsHolder(SessionId.application()), new DefaultSettings());
        controller.switchState(loadState);
    }

    @Override
    protected void initState() {
        state = LoginState.FETCHING_USER_PREFERENCES;
    }
}
