/*
 * Reacts to a scheduled-unregistration notification. The streamed reference goes back as an
 * unregister check-response request, and its answer, classified by TournamentUnregistrationErrors,
 * posts a Tooltip on success or a Notice with the error on failure.
 */
package garvelor;

import messaging.EventBus;

import app.http.HttpRequest;
import app.payment2.Notice;
import app.payment2.Tooltip;
import app.registration.FailureClassifier;
import app.registration.TournamentUnregistrationErrors;
import com.melvanix.gfp.client.GfpClient;
import events.ErrorInfo;
import lingo.MessageProvider;

class ScheduledUnregisterHandler extends RegistrationHandlerBase {
    private String tournamentRef;
    private EventBus bus;
    private MessageProvider session;

    public ScheduledUnregisterHandler(GfpClient client, EventBus anEventBus, MessageProvider session, String tournamentId) {
        super(client, session);
        bus = anEventBus;
        this.session = session;
        // The constructor's tournamentId is stored as tournamentRef and only feeds the classifier.
        this.tournamentRef = tournamentId;
    }

 @Override protected HttpRequest createRequest(String ref)
    { return new RegistrationRequestFactory().createScheduledUnregisterCheckRequest(ref); }

 @Override protected FailureClassifier createChecker() { return new TournamentUnregistrationErrors(tournamentRef, session); }

 /**
  * The posted Tooltip carries only the reference.
  */
 @Override protected void onSuccess(String ref) { bus.post(new Tooltip(ref)); }

 @Override protected void onFailure(String ref, ErrorInfo error, boolean isRegState)
    { bus.post(new Notice(ref, error, isRegState)); }
}
