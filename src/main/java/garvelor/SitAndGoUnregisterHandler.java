/*
 * Reacts to a sit-and-go unregistration notification. The streamed reference is sent as an
 * unregister check-response request, and the answer posts an AccountId on success or a Transfer
 * with the error on failure.
 */
package garvelor;

import messaging.EventBus;

import app.http.HttpRequest;
import app.payment2.AccountId;
import app.payment2.Transfer;
import app.registration.FailureClassifier;
import app.registration.UnregistrationErrors;
import com.melvanix.gfp.client.GfpClient;
import events.ErrorInfo;
import lingo.MessageProvider;

public class SitAndGoUnregisterHandler extends RegistrationHandlerBase
{
    private EventBus bus;

    public SitAndGoUnregisterHandler(GfpClient client, EventBus anEventBus, MessageProvider session)
    {
        super(client, session);
        bus = anEventBus;
    }

 @Override
    protected HttpRequest createRequest(String ref)
    { return new RegistrationRequestFactory().createSitAndGoUnregisterCheckRequest(ref); }

 /**
  * UnregistrationErrors takes only the session, so no reference is kept here.
  */
 @Override
    protected FailureClassifier createChecker() { return new UnregistrationErrors(getSession()); }

 @Override
    protected void onSuccess(String ref) { bus.post(new AccountId(ref)); }

 @Override
    protected void onFailure(String ref, ErrorInfo error, boolean isRegState)
    { bus.post(new Transfer(ref, error, isRegState)); }
}
