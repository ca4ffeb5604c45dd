/*
 * Tests that the event bus routes each event to the listener registered under its session address,
 * runs the listener method whose parameter type best matches the event, gives events nobody
 * handles to a default listener, and passes listener exceptions to the exception reporter. Each
 * test posts, then calls delivered() to wait until the Swing event thread has run the queued
 * deliveries, and only then checks what the listeners recorded. The last test also runs a
 * MessageSender on its own executor and waits for that executor to finish before asserting.
 */
package bus;

import app.client2.ClientUserInfo;
import app.sessions.SessionId;
import crash.report.ExceptionReporter;
import messaging.BaseEvent;
import messaging.EventListener2;
import messaging.ScopedEvent;
import messaging.SettingsHolder;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EventBusFactoryTest {

    /**
     * Ping and SpecialPing form a hierarchy, so a listener with a method for each shows which one
     * the bus chooses.
     */
    public static class Ping extends BaseEvent {
    }

    public static class SpecialPing extends Ping {
    }

    /**
     * Recorder has no method for Other, so an Other can only reach the default listener.
     */
    public static class Other extends BaseEvent {
    }

    /**
     * Each method appends a tag in delivery order, so the string form of seen records both the
     * method that ran and the order, e.g. "[special, ping]".
     */
    public static class Recorder implements EventListener2 {
        final List seen = new ArrayList();

        public void onPing(Ping ping) {
            seen.add("ping");
        }

        public void onSpecial(SpecialPing ping) {
            seen.add("special");
        }
    }

    /**
     * Accepts any BaseEvent; used as the default listener to count events that no registered
     * listener took.
     */
    public static class CatchAll implements EventListener2 {
        final List seen = new ArrayList();

        public void onAnything(BaseEvent event) {
            seen.add(event);
        }
    }

    @Test
    public void deliversOnlyToTheAddressAndPicksTheMostSpecificMethod() throws Exception {
        EventBusFactory bus = new EventBusFactory();
        Recorder table = new Recorder();
        Recorder partition = new Recorder();
        bus.register(new SettingsHolder(SessionId.table()), table);
        bus.register(new SettingsHolder(SessionId.partition()), partition);

        // A SpecialPing fits both onPing and onSpecial; the expected "special" entry with no extra
        // "ping" shows that only the most specific method ran.
        bus.post(SessionId.table(), new SpecialPing());
        // Addresses the event through a ScopedEvent wrapper rather than a session id argument; it
        // must still reach table only.
        bus.post(new ScopedEvent(new SettingsHolder(SessionId.table()), new Ping()));
        delivered();

        assertEquals("[special, ping]", table.seen.toString());
        // partition is registered under a different session id, so neither addressed post may
        // reach it.
        assertTrue(partition.seen.isEmpty());
    }

    @Test
    public void unaddressedEventReachesEachListenerOnce() throws Exception {
        EventBusFactory bus = new EventBusFactory();
        Recorder shared = new Recorder();
        bus.register(new SettingsHolder(SessionId.table()), shared);
        // One listener under two addresses; an unaddressed post must call it once, giving "[ping]"
        // and not "[ping, ping]".
        bus.register(new SettingsHolder(SessionId.partition()), shared);

        bus.post(new Ping());
        delivered();

        assertEquals("[ping]", shared.seen.toString());
    }

    @Test
    public void unhandledEventGoesToTheDefaultListenerAndUnregisterRemovesAddress() throws Exception {
        EventBusFactory bus = new EventBusFactory();
        CatchAll fallback = new CatchAll();
        bus.setDefaultListener(fallback);
        Recorder table = new Recorder();
        bus.register(new SettingsHolder(SessionId.table()), table);
        assertTrue(bus.hasListener(SessionId.table()));

        // The Other goes to the fallback, while the Ping is taken by table, so the fallback holds
        // exactly one event.
        bus.post(SessionId.table(), new Other());
        bus.post(SessionId.table(), new Ping());
        delivered();
        assertEquals(1, fallback.seen.size());

        // A new SettingsHolder with the same session id is expected to remove the registration
        // made with another holder.
        bus.unregister(new SettingsHolder(SessionId.table()));
        assertFalse(bus.hasListener(SessionId.table()));
        bus.post(SessionId.table(), new Ping());
        delivered();
        // With table unregistered, the addressed Ping has no listener and reaches the fallback
        // (count 2), while table's seen stays at its single earlier "ping".
        assertEquals(2, fallback.seen.size());
        assertEquals("[ping]", table.seen.toString());
    }

    /**
     * Throws on every Ping, so the error path of each bus runs once.
     */
    public static class Failing implements EventListener2 {
        public void onPing(Ping ping) {
            throw new IllegalStateException("ping failed");
        }
    }

    @Test
    public void aListenersFailureReachesTheReporterOnBothBuses() throws Exception {
        final List reports = new ArrayList();
        // Records only each exception's message; the expected list holds the message twice, one
        // report per bus.
        ExceptionReporter reporter = new ExceptionReporter() {
            public void reportException(String message, Throwable exception, boolean showDialog) {
                reports.add(exception.getMessage());
            }

            public void setClientData(ClientUserInfo clientData) {
            }

            public void uncaughtException(Thread thread, Throwable exception) {
            }
        };
        EventBusFactory bus = new EventBusFactory(reporter);
        bus.register(new Failing());
        bus.post(new Ping());
        delivered();
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        MessageSender sender = new MessageSender(executor, reporter);
        sender.register(new Failing());
        sender.post(new Ping());
        // shutdown lets the already submitted delivery run, and awaitTermination waits up to five
        // seconds for it before the assertion.
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);

        assertEquals("[ping failed, ping failed]", reports.toString());
    }

    /** The bus delivers on the Swing event thread: waits until what was posted has run there. */
    private static void delivered() throws Exception {
        // invokeAndWait returns only after the event thread has run every task queued before this
        // empty one, the bus deliveries among them.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }
}
