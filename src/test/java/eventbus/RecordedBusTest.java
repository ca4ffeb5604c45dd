package eventbus;

import static org.junit.Assert.assertEquals;

import app.payment2.ErrorInfo;
import app.payment2.Pause;
import app.sessions.SessionId;
import bus.EventBusFactory;
import messaging.EventBus;
import messaging.EventListener2;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

import org.junit.Test;

/**
 * Record mode as session/ClientSession sets it up: the application bus is wrapped under "JPC", the
 * client registers its listeners and the server's events are posted. The file keeps the posted
 * events, not the listeners, and a replay hands them to the listeners of the replaying client.
 */
public class RecordedBusTest {

    /** A listener like the client's: it holds Swing listener lists, which are not recorded. */
    public static class Listener implements EventListener2 {
        final EventListenerList listeners = new EventListenerList();
        final List received = new ArrayList();

        public void onSessionStart(Pause e) {
            received.add("session start");
        }

        public void onError(ErrorInfo e) {
            received.add("player " + e.getCode() + " " + e.getDescription());
        }
    }

    @Test
    public void theRecordingKeepsTheEventsAndAReplayDeliversThem() throws Exception {
        File file = File.createTempFile("rerunner", ".rec");
        file.deleteOnExit();
        StreamEventWriter writer = new StreamEventWriter(EventStreams.openWriter(
                new GZIPOutputStream(new FileOutputStream(file))));
        RecordingProxyFactory recording = new RecordingProxyFactory(writer, new EventArgumentsFilter());
        EventBus bus = (EventBus) recording.wrap("JPC", new EventBusFactory());
        Listener live = new Listener();
        bus.register(live);
        bus.post(new ErrorInfo(1001, "player1"));
        bus.post(new Pause());
        // a class whose superclass declares its interface again can be wrapped as well
        List names = (List) recording.wrap("names", new ArrayList());
        names.add("player1");
        // a recorded value may be of the types the events hold, such as a table's session id
        names.add(SessionId.forTable(7));
        writer.close();
        delivered();
        assertEquals("[player 1001 player1, session start]", live.received.toString());

        EventRouter router = new EventRouter();
        EventBus replayBus = (EventBus) router.wrap("JPC", new EventBusFactory());
        List replayedNames = (List) router.wrap("names", new ArrayList());
        Listener replayed = new Listener();
        replayBus.register(replayed);
        ObjectInputStream in = EventStreams.openReader(new GZIPInputStream(new FileInputStream(file)));
        List calls = new ArrayList();
        try {
            while (true) {
                Event e = (Event) in.readObject();
                calls.add(e.getName());
                router.handle(e);
            }
        } catch (EOFException end) {
        }
        assertEquals("[JPC, JPC, names, names]", calls.toString());
        delivered();
        assertEquals("[player 1001 player1, session start]", replayed.received.toString());
        assertEquals("[player1, " + SessionId.forTable(7) + "]", replayedNames.toString());
    }

    /** The bus delivers on the Swing event thread: waits until what was posted has run there. */
    private static void delivered() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }
}
