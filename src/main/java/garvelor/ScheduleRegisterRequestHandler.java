/*
 * Sends a scheduled-tournament register request and handles its first answer. The request is
 * tagged with the tournament reference so that RegistrationHandler.onResult can pass it on. A
 * success posts nothing, and each failure posts an Alert on the bus.
 */
package garvelor;

import messaging.EventBus;

import app.http.HttpRequest;
import app.http.HttpRequestSender;
import app.http.ResponseListener;
import app.http2.HttpRequestTag;
import app.log.Logger2;
import app.payment2.Alert;
import app.payment2.ScheduledRegisterRequest;
import app.registration.FailureClassifier;
import app.registration.ScheduledRegistrationErrors;
import com.melvanix.gfp.client.GfpClient;
import events.ErrorInfo;
import lingo.MessageProvider;

public class ScheduleRegisterRequestHandler extends RegistrationHandler {
    private RegistrationRequestFactory factory = new RegistrationRequestFactory();
    private ResponseListener sender;
    private final EventBus bus;
    private MessageProvider session;
    /**
     * Handed to ScheduledRegistrationErrors for every answer; it is not used in the request
     * itself.
     */
    private String tournamentRef;

    public ScheduleRegisterRequestHandler(GfpClient client, EventBus anEventBus, MessageProvider session, String tournamentRef) {
        sender = new HttpRequestSender(client, this);
        bus = anEventBus;
        this.session = session;
        this.tournamentRef = tournamentRef;
    }

 public void onScheduleRegisterRequest(ScheduledRegisterRequest aScheduleRegisterRequest) {
        Logger2.getInstance().debug(this, "Handling ScheduleRegisterRequestMessage");
        // getTicketId supplies the use-ticket flag and getMessage the tournament password,
        // matching the factory's parameter order.
        HttpRequest request = factory.createScheduledRegisterRequest(aScheduleRegisterRequest.getReference(),
																aScheduleRegisterRequest.getTicketId(),
																aScheduleRegisterRequest.getMessage());
        // The same reference goes into the request and the tag, so failures are reported under it.
        sender.onResponse(request, new HttpRequestTag(aScheduleRegisterRequest.getReference()));
    }

 @Override protected FailureClassifier createChecker() { return new ScheduledRegistrationErrors(tournamentRef, session); }

 @Override protected void onSuccess(String ref) { }/* noop */

 @Override protected void onFailure(String ref, ErrorInfo error, boolean isRegState)
    { bus.post(new Alert(ref, error, isRegState)); }
}
