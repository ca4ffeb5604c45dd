/*
 * Login state that holds a failure reason. On entry it posts a maintenance message, but only for
 * the MAINTENANCE reason, and then always moves on to password credential gathering, which lists
 * DIALOG_LOGIN_ERROR among its allowed states.
 */
package midarel;

import app.game.LoginFailureReason;
import app.links.LinkRequestBuilder;
import app.log.Logger2;
import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;
import app.payment2.LinkRequest;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import messaging.SettingsHolder;
import messaging.ScopedEvent;

public class DialogLoginErrorState extends AbstractLoginState {

    private LoginFailureReason errorCode;
    private LinkRequestBuilder messageFactory;


    /**
     * The message builder is fixed at construction from the client code and language.
     */
    public DialogLoginErrorState(LoginFailureReason errorCode, LoginController c, ClientSettings settings) {
        super(c);
        setAllowedStates(LoginState.RECONNECTING, LoginState.REQUEST_TOKEN_FROM_OPERATOR, LoginState.LOGGING_IN);
        this.errorCode = errorCode;
        messageFactory = new LinkRequestBuilder(c, settings.getClientCode(), settings.getLanguage());
    }

    @Override
    public void onEnter() {
        Logger2.getInstance().debug(this, "Entering DialogLoginErrorState");
        // Any other reason skips the message; the switch below still runs for every reason.
        if (errorCode == LoginFailureReason.MAINTENANCE) {
            showMessage("MAINTENANCE");
        }
        // Runs after showMessage, so the message is posted while this state is still current.
        controller.switchState(new UpwdCredentialsGatheringState(controller));
    }

    public void showMessage(String message) {
        // Builds the request from the message key, then posts it scoped to the application
        // session.
        LinkRequest msgRequest = messageFactory.buildRequest(message);
        controller.postMessage(new ScopedEvent(new SettingsHolder(SessionId.application()), msgRequest));
    }

    @Override
    public void onExit() {
        Logger2.getInstance().debug(this, "Leaving DialogLoginErrorState");
    }


    @Override
    protected void initState() {
        state = LoginState.DIALOG_LOGIN_ERROR;
    }
}
