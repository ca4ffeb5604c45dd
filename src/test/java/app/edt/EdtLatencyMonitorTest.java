package app.edt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import crash.report.ProblemSink;
import timers.Cancellable;
import timers.Clock;
import timers.TimerFactory;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The EDT watchdog as the client starts it (diagnostics.edt.enabled): late timer ticks are averaged
 * per sample window, and a slow window reaches the problem reporter off the event thread.
 */
public class EdtLatencyMonitorTest {

    private long now = 5000;
    private ActionListener tick;
    private final List reports = new ArrayList();

    @Test
    public void aSlowWindowIsReportedAndAFastOneIsNot() throws Exception {
        Clock clock = new Clock() {
            public long currentMillis() {
                return now;
            }
        };
        TimerFactory timers = new TimerFactory() {
            public Cancellable startRepeating(int delay, ActionListener listener) {
                tick = listener;
                return new Cancellable() {
                    public void cancel() {
                        tick = null;
                    }
                };
            }

            public Cancellable startOneShot(int delay, ActionListener listener) {
                throw new UnsupportedOperationException();
            }
        };
        ProblemSink sink = new ProblemSink() {
            public void reportProblem(String type, String message) {
                reports.add(type + "|" + message);
            }
        };
        // One slow window is enough for a report: window of problems 10, 1 problem per 30 s.
        EdtProblemDetector detector = new EdtProblemDetector(clock, 10, 1, 30000, sink, new EdtBusyCounter());
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        EdtLatencyMonitor monitor = new EdtLatencyMonitor(timers, detector, clock, executor, 400, 2, 1000);
        monitor.start();

        // Two ticks on time: average latency 0, nothing reported.
        tickAfter(1000);
        tickAfter(1000);
        // Two ticks 500 and 900 ms late: average 700 > 400.
        tickAfter(1500);
        tickAfter(1900);
        monitor.stop();
        executor.awaitTermination(5, TimeUnit.SECONDS);

        assertEquals(1, reports.size());
        assertTrue((String) reports.get(0), ((String) reports.get(0)).startsWith("EDT_LATENCY|EDT average turnaround 700 ms"));
        assertEquals(null, tick);
    }

    private void tickAfter(long ms) {
        now += ms;
        tick.actionPerformed(null);
    }
}
