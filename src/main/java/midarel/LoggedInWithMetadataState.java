/*
 * Login state that asks its TicketPoller for tickets on entry and reports the LOGGED_IN code; it
 * lists METADATA_REQUEST and RECONNECTING as allowed.
 */
package midarel;

import app.adapter.TicketPoller;
import app.login.AbstractLoginState;
import app.login.LoginController;
import app.login.LoginState;

public class LoggedInWithMetadataState extends AbstractLoginState {

    private TicketPoller metadata;

    public LoggedInWithMetadataState(LoginController c, TicketPoller m) {
        super(c);
        setAllowedStates(LoginState.METADATA_REQUEST, LoginState.RECONNECTING);
        setMetadata(m);
    }

    /**
     * Replacing the poller after construction changes which poller the next onEnter uses; a null
     * poller fails at that call.
     */
    public void setMetadata(TicketPoller md) {
        metadata = md;
    }

    @Override
    public void onEnter() {
        metadata.requestTickets();
    }


    @Override
    protected void initState() {
        state = LoginState.LOGGED_IN;
    }

}
