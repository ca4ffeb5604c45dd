/*
 * Reacts to a sit-and-go registration notification. The streamed reference is sent as the
 * waiting_list_reference of a check-response request, and the answer posts an Alias on success or
 * a Deposit with the error on failure.
 */
package garvelor;

import messaging.EventBus;

import app.http.HttpRequest;
import app.payment2.Alias;
import app.payment2.Deposit;
import app.registration.FailureClassifier;
import app.registration.RegistrationErrors;
import com.melvanix.gfp.client.GfpClient;
import events.ErrorInfo;
import lingo.MessageProvider;

public class SitAndGoRegisterHandler extends RegistrationHandlerBase
{
    private String tournamentRef;
    private EventBus bus;

    public SitAndGoRegisterHandler(GfpClient client, EventBus anEventBus, MessageProvider session, String tournamentRef)
    {
        super(client, session);
        bus = anEventBus;
        this.tournamentRef = tournamentRef;
    }

 @Override
    protected HttpRequest createRequest(String ref)
    { return new RegistrationRequestFactory().createSitAndGoRegisterCheckRequest(ref); }

 /**
  * Uses the base class's session instead of keeping its own copy; tournamentRef only feeds this
  * classifier.
  */
 @Override
    protected FailureClassifier createChecker()
    { return new RegistrationErrors(tournamentRef, getSession()); }

 @Override
    protected void onSuccess(String ref) { bus.post(new Alias(ref)); }

 @Override
    protected void onFailure(String ref, ErrorInfo error, boolean isRegState)
    { bus.post(new Deposit(ref, error, isRegState)); }
}
