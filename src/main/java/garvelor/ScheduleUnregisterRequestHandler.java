/*
 * The ConfigKey's key serves both as the tournament_reference of the unregister call and as the
 * tag, so RegistrationHandler.onResult gets it back. Each answer is classified by a new
 * TournamentUnregistrationErrors. A success is ignored, and a failure becomes a Notice carrying
 * the reference, the error and the registration-state flag.
 */
package garvelor;

import messaging.EventBus;

import app.http.HttpRequest;
import app.http.HttpRequestSender;
import app.http.ResponseListener;
import app.http2.HttpRequestTag;
import app.log.Logger2;
import app.payment2.ConfigKey;
import app.payment2.Notice;
import app.registration.FailureClassifier;
import app.registration.TournamentUnregistrationErrors;
import com.melvanix.gfp.client.GfpClient;
import events.ErrorInfo;
import lingo.MessageProvider;

/**
 * Sends a HTTP unregister request, in response to a scheduled unregister request.
 * Failures in the answer are posted on the event bus.
 */
public class ScheduleUnregisterRequestHandler extends RegistrationHandler {
    private RegistrationRequestFactory factory = new RegistrationRequestFactory();
    private ResponseListener sender;
    private final EventBus bus;
    private MessageProvider session;
    /**
     * Used only to build the classifier; the request takes its reference from the incoming
     * ConfigKey.
     */
    private String tournamentRef;

    public ScheduleUnregisterRequestHandler(GfpClient client, EventBus anEventBus, MessageProvider session, String tournamentRef) {
        sender = new HttpRequestSender(client, this);
        bus = anEventBus;
        this.session = session;
        this.tournamentRef = tournamentRef;
    }

 public void onScheduleUnregisterRequest(ConfigKey aScheduleUnregisterRequest) {
        Logger2.getInstance().debug(this, "Handling ScheduleUnregisterRequestMessage");
        // Sends action unregister. createScheduledUnregisterCheckRequest sends check-response
        // instead.
        HttpRequest request = factory.createScheduledUnregisterRequest(aScheduleUnregisterRequest.getKey());
        // The request goes through HttpRequestSender, which was given this object as its listener,
        // so the answer reaches onResult.
        sender.onResponse(request, new HttpRequestTag(aScheduleUnregisterRequest.getKey()));
    }

 @Override protected FailureClassifier createChecker()
    { return new TournamentUnregistrationErrors(tournamentRef, session); }

 /**
  * Because onSuccess is empty, a successful unregister leaves no trace on the bus.
  */
 @Override protected void onSuccess(String ref) { }/* noop */

 @Override protected void onFailure(String ref, ErrorInfo error, boolean isRegState)
    { bus.post(new Notice(ref, error, isRegState)); }
}
