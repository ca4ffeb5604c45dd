/*
 * The waiting-list reference from the incoming request is sent as a register call, while the tag
 * holds its prefixed WaitingListId string. RegistrationErrors classifies each answer. A success
 * posts nothing, and a failure posts a Transfer.
 */
package garvelor;

import messaging.EventBus;

import app.http.HttpRequest;
import app.http.HttpRequestSender;
import app.http.ResponseListener;
import app.http2.HttpRequestTag;
import app.log.Logger2;
import app.payment2.SitAndGoRegisterRequest;
import app.payment2.Transfer;
import app.registration.FailureClassifier;
import app.registration.RegistrationErrors;
import com.melvanix.gfp.client.GfpClient;
import events.ErrorInfo;
import game.waitinglist.WaitingListId;
import lingo.MessageProvider;

/**
 * Sends a HTTP register request, in response to a SAG register request.
 * Failures in the answer are posted on the event bus.
 */
public class SitAndGoRegisterRequestHandler extends RegistrationHandler {
    private RegistrationRequestFactory factory = new RegistrationRequestFactory();
    private ResponseListener sender;
    private final EventBus bus;
    private MessageProvider session;
    /**
     * Passed only to RegistrationErrors.
     */
    private String tournamentRef;

    public SitAndGoRegisterRequestHandler(GfpClient client, EventBus anEventBus, MessageProvider session, String tournamentRef) {
        sender = new HttpRequestSender(client, this);
        bus = anEventBus;
        this.session = session;
        this.tournamentRef = tournamentRef;
    }

 public void onSitAndGoRegisterRequest(SitAndGoRegisterRequest aSitAndGoRegisterRequest) {
        Logger2.getInstance().debug(this, "Handling SitAndGoRegisterRequestMessage");
        // The reference is handed over as the numeric waiting-list id, which the factory writes in
        // decimal. getTicketId gives the use-ticket flag and getMessage the password.
        HttpRequest request = factory.createSitAndGoRegisterRequest(aSitAndGoRegisterRequest.getReference(),
																aSitAndGoRegisterRequest.getTicketId(),
																aSitAndGoRegisterRequest.getMessage());
        // Unlike the request parameter, the tag carries the prefixed string form, so the ref given
        // to onFailure, and the posted Transfer, use that form.
        sender.onResponse(request, new HttpRequestTag
                                   (new WaitingListId(aSitAndGoRegisterRequest.getReference()).toPrefixedString()));
    }

 @Override protected FailureClassifier createChecker() { return new RegistrationErrors(tournamentRef, session); }

 @Override protected void onSuccess(String ref) { }

 @Override protected void onFailure(String ref, ErrorInfo error, boolean isRegState)
    { bus.post(new Transfer(ref, error, isRegState)); }
}
