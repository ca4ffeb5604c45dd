/*
 * Login state that AppStartState selects for the "token" login mode. On entry it reads the
 * controller's credentials and either hands them on and moves to LoggingInState, or moves to
 * OtherErrorState.
 */
package midarel;

import app.log.Logger2;
import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;
import app.login3.AuthenticationInfo;
import app.payment2.Cancel;
import app.payment2.Holder;
import app.sessions.SessionId;
import messaging.SettingsHolder;
import messaging.ScopedEvent;

/**
 * This is the state where we check the login token;
 * if it is valid we go on to logging in.
 */
public class TokenCredentialsGatheringState extends AbstractLoginState {
    public TokenCredentialsGatheringState(LoginController c) {
        super(c);
        setAllowedStates(LoginState.APP_START);
    }

    @Override
    public void onEnter() {
        Logger2.getInstance().debug(this, "Entering TokenCredentialsGatheringState");
        AuthenticationInfo credentials = controller.getCredentials();

        // Both target states list TOKEN_CREDENTIALS_GATHERING among their allowed states.
        if (credentials.isLoggedIn()) {
            SettingsHolder settingsHolder = new SettingsHolder(SessionId.application());
            // The Holder with the credentials is posted before Cancel, both through the same
            // application-scoped holder and both before the switch.
            controller.postMessage(new ScopedEvent(settingsHolder, new Holder(credentials)));
            controller.postMessage(new ScopedEvent(settingsHolder, new Cancel()));
            controller.switchState(new LoggingInState(controller));
        } else {
            controller.switchState(new OtherErrorState(controller));
        }
    }

    @Override
    protected void initState() {
        state = LoginState.TOKEN_CREDENTIALS_GATHERING;
    }
}
