/*
 * Password login state entered from AppStartState or DialogLoginErrorState. On entry it moves
 * straight to LoggingInState, but only when the credentials ask for auto login.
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

public class UpwdCredentialsGatheringState extends AbstractLoginState {
    public UpwdCredentialsGatheringState(LoginController c) {
        super(c);
        setAllowedStates(LoginState.APP_START, LoginState.LOGGING_IN, LoginState.DIALOG_LOGIN_ERROR);
    }

    @Override
    public void onEnter() {
        Logger2.getInstance().debug(this, "Entering UpwdGatheringState");
        AuthenticationInfo credentials = controller.getCredentials();

        // Without auto login nothing is posted and no switch happens, so this state stays current
        // until other code moves it.
        if (credentials.isAutoLogin()) {
            SettingsHolder settingsHolder = new SettingsHolder(SessionId.application());
            // Same order as the token flow: the credentials Holder first, then Cancel, then the
            // switch.
            controller.postMessage(new ScopedEvent(settingsHolder, new Holder(credentials)));
            controller.postMessage(new ScopedEvent(settingsHolder, new Cancel()));
            controller.switchState(new LoggingInState(controller));
        }
    }

    @Override
    protected void initState() {
        state = LoginState.UPWD_CREDENTIALS_GATHERING;
    }
}
