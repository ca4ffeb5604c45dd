/*
 * Runs the logger from EventLogFactory against a GfpClient stub and a bus listener. The stub
 * decodes each Hessian call, records it as "service path method [args]" and answers through the
 * reply listener with a status the test can set. The listener records every FlagValue posted. The
 * first test checks the calls and the flag that follow two settings changes and one logged event.
 * The second makes the reply fail and checks the flag.
 */
package app.eventlog;

import static org.junit.Assert.assertEquals;

import app.item.FlagValue;
import app.item.ItemKey;
import bus.DirectBus;
import bus.EventBusFactory;
import com.caucho.hessian.io.HessianInput;
import com.caucho.hessian.io.HessianOutput;
import com.melvanix.gfp.client.ClientKey;
import com.melvanix.gfp.client.ClientListener;
import com.melvanix.gfp.client.DataChannel;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.ReplyListener;
import com.ralvetro.playereventlog.api.ServiceResponse;
import data.history.TimestampedEvent;
import messaging.BaseEvent;
import messaging.EventListener2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The player event log as the client builds it (EventLogFactory.createLogger): on login it asks the
 * monitoring service over the game connection whether to log (a Hessian call), posts the answer on
 * the bus, and reports events with their name, time and details; a failed request switches
 * monitoring off.
 */
public class PlayerEventLoggerTest {

    /**
     * Registered on the bus, it collects the flag of each FlagValue posted, in posting order.
     */
    public static class Flags implements EventListener2 {
        final List flags = new ArrayList();

        public void on(FlagValue flag) {
            flags.add(Boolean.valueOf(flag.getFlag()));
        }
    }

    /** Answers every Hessian call with the given status; isLogging gets true. */
    static class Service implements GfpClient {
        final List calls = new ArrayList();
        /**
         * Status handed to onReply: 200 by default, and the failure test sets 503.
         */
        int status = 200;

        public void sendMessageWithData(int id, String service, String path, Map values, byte[] data,
                                        ReplyListener listener) {
            try {
                HessianInput in = new HessianInput(new ByteArrayInputStream(data));
                in.readCall();
                String method = in.readMethod();
                List args = new ArrayList();
                // Reads arguments until the call's end marker, so the recorded list holds every
                // argument the logger wrote.
                while (!in.isEnd()) {
                    args.add(in.readObject());
                }
                calls.add(service + " " + path + " " + method + " " + args);
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                HessianOutput out = new HessianOutput(body);
                // Any method other than isLogging gets a ServiceResponse holding null.
                out.writeObject(new ServiceResponse("isLogging".equals(method) ? Boolean.TRUE : (Object) null));
                out.flush();
                // The reply is delivered inline on the calling thread, so the assertions can run
                // as soon as the logger's calls return.
                listener.onReply(id, status, "", Collections.emptyMap(), body.toByteArray());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        public void login(String a, String b, String c, String d, int e, Map f, ClientListener g) {
        }

        public void loginWithToken(String a, String b, String c, int d, Map e, ClientListener f) {
        }

        public void sendMessage(int a, String b, String c, Map d, ReplyListener e) {
        }

        public void close() {
        }

        public DataChannel getSubscription(ClientKey key) {
            return null;
        }

        public void subscribe(Collection keys) {
        }
    }

    @Test
    public void monitoringIsAskedOnceThenEventsAreReported() {
        Service service = new Service();
        EventBusFactory bus = new DirectBus();
        Flags flags = new Flags();
        bus.register(flags);
        PlayerEventLogger logger = new EventLogFactory().createLogger(service, bus);

        // The two settings changes produce only one isLogging call, as the two recorded calls
        // checked below show.
        logger.onSettingsChanged(0, null, 0, null);
        logger.onSettingsChanged(0, null, 0, null);
        logger.logEvent(new ItemKey(new TimestampedEvent("open_table", 1234L, "table 101")));

        // Exactly one flag is posted: TRUE, from the isLogging answer.
        assertEquals(Collections.singletonList(Boolean.TRUE), flags.flags);
        assertEquals(2, service.calls.size());
        assertEquals("playereventlog /hessian/playereventlog isLogging []", service.calls.get(0));
        // The TimestampedEvent's name, time and details go out as the three logExtendedEvent
        // arguments.
        assertEquals("playereventlog /hessian/playereventlog logExtendedEvent [open_table, 1234, table 101]",
                service.calls.get(1));
    }

    @Test
    public void aFailedQuerySwitchesMonitoringOff() {
        Service service = new Service();
        service.status = 503;
        EventBusFactory bus = new DirectBus();
        Flags flags = new Flags();
        bus.register(flags);

        new EventLogFactory().createLogger(service, bus).onSettingsChanged(0, null, 0, null);

        // The 503 reply makes the logger post FALSE, although the response body still carries
        // TRUE.
        assertEquals(Collections.singletonList(Boolean.FALSE), flags.flags);
    }
}
