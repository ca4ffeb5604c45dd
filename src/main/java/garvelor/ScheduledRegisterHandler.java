/*
 * Reacts to a scheduled-registration notification. The reference read from the stream is sent back
 * as a check-response request, and the answer to that request posts a Caption on success or an
 * Alert with the error on failure.
 */
package garvelor;

import messaging.EventBus;

import app.payment2.Alert;
import app.payment2.Caption;
import app.http.HttpRequest;
import app.registration.FailureClassifier;
import app.registration.ScheduledRegistrationErrors;
import com.melvanix.gfp.client.GfpClient;
import events.ErrorInfo;
import lingo.MessageProvider;

class ScheduledRegisterHandler extends RegistrationHandlerBase {
    private String tournamentRef;
    private EventBus bus;
    /**
     * Kept here for the classifier, although the base class also holds the same session.
     */
    private MessageProvider session;

    public ScheduledRegisterHandler(GfpClient client, EventBus anEventBus, MessageProvider session, String aTournamentRef) {
        super(client, session);
        bus = anEventBus;
        this.session = session;
        tournamentRef = aTournamentRef;
    }

 @Override protected HttpRequest createRequest(String ref)
    { return new RegistrationRequestFactory().createScheduledRegisterCheckRequest(ref); }

 @Override protected FailureClassifier createChecker() { return new ScheduledRegistrationErrors(tournamentRef, session); }

 @Override public void onSuccess(String ref) { bus.post(new Caption(ref)); }

 @Override public void onFailure(String ref, ErrorInfo error, boolean isRegState)
    { bus.post(new Alert(ref, error, isRegState)); }
}
