/*
 * Login state that, on entry, posts a MAINTENANCE link message scoped to the application session
 * and then stays current. DialogLoginErrorState, by contrast, moves on after posting the same
 * message. It lists LOGGING_IN as allowed.
 */
package midarel;

import app.links.LinkRequestBuilder;
import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;
import app.payment2.LinkRequest;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import messaging.SettingsHolder;
import messaging.ScopedEvent;

public class MaintenanceState extends AbstractLoginState {
    LinkRequestBuilder messageFactory;

    /**
     * The message builder is fixed at construction from the client code and language.
     */
    public MaintenanceState(LoginController c, ClientSettings s) {
        super(c);
        setAllowedStates(LoginState.LOGGING_IN);
        messageFactory = new LinkRequestBuilder(c, s.getClientCode(), s.getLanguage());
    }

    @Override
    public void onEnter() {
        showMessage("MAINTENANCE");
    }

    public void showMessage(String message) {
        // The builder turns the message key into a LinkRequest, and the event carries it to the
        // application session.
        LinkRequest msgRequest = messageFactory.buildRequest(message);
        controller.postMessage(new ScopedEvent(new SettingsHolder(SessionId.application()), msgRequest));
    }

    @Override
    protected void initState() {
        state = LoginState.MAINTENANCE;
    }

}
