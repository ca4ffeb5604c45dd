/*
 * Login state that posts a Reset payload scoped to the application session when entered and does
 * not switch state itself. It lists FETCHING_USER_PREFERENCES as allowed and reports
 * METADATA_REQUEST.
 */
package midarel;

import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;
import app.payment2.Reset;
import app.sessions.SessionId;
import messaging.SettingsHolder;
import messaging.ScopedEvent;

public class MetadataRequestState extends AbstractLoginState {
    public MetadataRequestState(LoginController c) {
        super(c);
        setAllowedStates(LoginState.FETCHING_USER_PREFERENCES);
    }

    @Override
    public void onEnter() {
        ScopedEvent loadState = new ScopedEvent(new SettingsHolder(SessionId.application()), new Reset());
        controller.postMessage(loadState);
    }

    @Override
    protected void initState() {
      state = LoginState.METADATA_REQUEST;
    }

}
