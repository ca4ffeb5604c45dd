/*
 * Sends a sit-and-go unregister call for the waiting-list id held by the incoming Delay, and
 * classifies the first answer with UnregistrationErrors. A success posts nothing, and a failure
 * posts a Deposit.
 */
package garvelor;

import messaging.EventBus;

import app.http.HttpRequest;
import app.http.HttpRequestSender;
import app.http.ResponseListener;
import app.http2.HttpRequestTag;
import app.log.Logger2;
import app.payment2.Delay;
import app.payment2.Deposit;
import app.registration.FailureClassifier;
import app.registration.UnregistrationErrors;
import com.melvanix.gfp.client.GfpClient;
import events.ErrorInfo;
import game.waitinglist.WaitingListId;
import lingo.MessageProvider;

/**
 * Sends a HTTP unregister request, in response to a SAG unregister request.
 * Failures in the answer are posted on the event bus.
 */
public class SitAndGoUnregisterRequestHandler extends RegistrationHandler {
    private RegistrationRequestFactory factory = new RegistrationRequestFactory();
    private ResponseListener sender;
    private final EventBus bus;
    private MessageProvider session;

    public SitAndGoUnregisterRequestHandler(GfpClient client, EventBus anEventBus, MessageProvider session) {
        sender = new HttpRequestSender(client, this);
        bus = anEventBus;
        this.session = session;
    }

 public void onSitAndGoUnregisterRequest(Delay aSitAndGoUnregisterRequest) {
        Logger2.getInstance().debug(this, "Handling SitAndGoUnregisterRequestMessage");
        // getDelay supplies the waiting-list id, which the factory writes in decimal as
        // waiting_list_reference.
        HttpRequest request = factory.createSitAndGoUnregisterRequest(aSitAndGoUnregisterRequest.getDelay());
        // The tag holds the prefixed WaitingListId string of the same id, so failures are reported
        // under that form rather than the bare number.
        sender.onResponse(request, new HttpRequestTag(new WaitingListId(aSitAndGoUnregisterRequest.getDelay()).toPrefixedString()));
    }

 /**
  * A new classifier is created for each answer.
  */
 @Override protected FailureClassifier createChecker() { return new UnregistrationErrors(session); }

 @Override protected void onSuccess(String ref) { }/* noop */

 @Override protected void onFailure(String ref, ErrorInfo error, boolean isRegState)
    { bus.post(new Deposit(ref, error, isRegState)); }
}
