/*
 * Checks RegisterRequestHandler.createRequest, which must turn a ScheduledInfo into a
 * ScheduledRegisterRequest and a SitAndGoInfo into a SitAndGoRegisterRequest, each carrying the
 * info's reference and ticket flag. Once the user has reached a periodic limit, it must return an
 * EmptyEvent instead. The GameModel is a dynamic proxy that answers only getClientUserInfo.
 */
package register.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.client2.ClientUserInfo;
import app.client2.GameModel;
import app.events.EmptyEvent;
import app.i18n.Credits;
import app.limit.LimitPeriod;
import app.payment2.ScheduledRegisterRequest;
import app.payment2.SitAndGoRegisterRequest;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import messaging.BaseEvent;
import org.junit.Test;
import tournament.model.ScheduledInfo;
import tournament.model.SitAndGoInfo;

/** Job 15: the buy-in dialog's confirm builds the register request that matches the tournament. */
public class RegisterRequestHandlerTest {

    /**
     * JUnit creates a new test instance per test, so the limit set in one test does not reach the
     * other.
     */
    private final ClientUserInfo user = new ClientUserInfo(null, null);

    private GameModel model() {
        return (GameModel) Proxy.newProxyInstance(GameModel.class.getClassLoader(), new Class[] {GameModel.class},
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getName().equals("getClientUserInfo")) {
                            return user;
                        }
                        // Any model call other than getClientUserInfo fails the test, and the
                        // exception message names the method the handler called.
                        throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    @Test
    public void scheduledAndSitAndGoGetTheirOwnRequest() {
        RegisterRequestHandler handler = new RegisterRequestHandler(model());

        BaseEvent scheduled = handler.createRequest(
                new ScheduledInfo(Credits.ZERO, Credits.ZERO, "Sunday", true, true, true, 7L, "T-42"), "secret");
        assertTrue(scheduled instanceof ScheduledRegisterRequest);
        // The last ScheduledInfo argument, "T-42", comes back as the reference; getTicketId is
        // true here and false for the sit-and-go below, and the second createRequest argument
        // becomes the message.
        assertEquals("T-42", ((ScheduledRegisterRequest) scheduled).getReference());
        assertTrue(((ScheduledRegisterRequest) scheduled).getTicketId());
        assertEquals("secret", ((ScheduledRegisterRequest) scheduled).getMessage());

        BaseEvent sng = handler.createRequest(
                new SitAndGoInfo(Credits.ZERO, Credits.ZERO, "SNG", false, true, false, 7L, 900L), null);
        assertTrue(sng instanceof SitAndGoRegisterRequest);
        // For a sit-and-go, the reference is the long 900 passed last, not a string.
        assertEquals(900L, ((SitAndGoRegisterRequest) sng).getReference());
        assertFalse(((SitAndGoRegisterRequest) sng).getTicketId());
    }

    @Test
    public void nothingIsSentOnceThePeriodicLimitIsReached() {
        // The limit is recorded on the shared user before the handler is built, and the handler
        // reaches it through getClientUserInfo.
        user.onPeriodicLimitReached(LimitPeriod.YEARLY);
        BaseEvent request = new RegisterRequestHandler(model()).createRequest(
                new ScheduledInfo(Credits.ZERO, Credits.ZERO, "Sunday", false, true, false, 7L, "T-42"), null);
        assertTrue(request instanceof EmptyEvent);
    }
}
