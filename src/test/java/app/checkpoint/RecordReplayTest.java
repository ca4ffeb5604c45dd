package app.checkpoint;

import static org.junit.Assert.assertEquals;

import eventbus.EventRouter;
import eventbus.EventStreams;
import eventbus.RecordingProxyFactory;
import eventbus.StreamEventWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

/**
 * Record and replay for debugging, wired as session/ClientSession and CheckPointWindowFactory do it
 * (rerunner.state record / replay): calls on a wrapped object and the check points added while
 * recording go to the gzipped rerunner file; the replay reader dispatches them step by step to the
 * objects wrapped under the same names, stops at the check points and reports the end of the file.
 */
public class RecordReplayTest {

    public interface Feed {
        void deliver(String message);
    }

    public static class Messages implements Feed {
        final List received = new ArrayList();

        public void deliver(String message) {
            received.add(message);
        }

        public String toString() {
            return received.toString();
        }
    }

    @Test
    public void aRecordedSessionIsReplayedStepByStep() throws Exception {
        File file = File.createTempFile("rerunner", ".rec");
        file.deleteOnExit();

        StreamEventWriter writer = new StreamEventWriter(EventStreams.openWriter(
                new GZIPOutputStream(new FileOutputStream(file))));
        RecordingProxyFactory recording = new RecordingProxyFactory(writer);
        Feed bus = (Feed) recording.wrap("JPC", new Messages());
        CheckPointTrigger checkPoints = (CheckPointTrigger) recording.wrap("Checkpoint", new ListenerList());
        bus.deliver("login");
        checkPoints.run();
        bus.deliver("open table 101");
        writer.close();

        EventRouter router = new EventRouter();
        final Messages replayed = new Messages();
        Feed replayBus = (Feed) router.wrap("JPC", replayed);
        ListenerRegistry registry = (ListenerRegistry) router.wrap("Checkpoint", new ListenerList());
        ReplayReader reader = new ReplayReader(file.getPath(), router, registry);
        final List steps = new ArrayList();
        reader.addListener(new StepListener() {
            public void onCheckPoint() {
                steps.add("check point after " + replayed);
            }

            public void onEnd() {
                steps.add("end after " + replayed);
            }
        });

        for (int i = 0; i < 4; i++) {
            reader.readNext();
        }

        assertEquals(Arrays.asList(new Object[] {"login", "open table 101"}), replayed.received);
        assertEquals("[login, open table 101]", replayBus.toString());
        assertEquals(Arrays.asList(new Object[] {"check point after [login]", "end after [login, open table 101]"}),
                steps);
    }
}
