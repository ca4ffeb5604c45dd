package app.edt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.settings2.ClientSettings;
import crash.report.ProblemSink;
import timers.Cancellable;
import timers.Clock;
import timers.TimerFactory;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The EDT watchdog as app/milania/MilaNiaBootstrap.startEdtMonitor wires it, with the program's
 * defaults (diagnostics.edt.*): a sample each second, the last ten averaged against 400 ms, and 20
 * slow averages within 30 s give one report to the problem reporter.
 */
public class EdtLatencyMonitorTest {

    private long now = 5000;
    private ActionListener tick;
    private Runnable sampler;
    private final List reports = new ArrayList();

    @Test
    public void aSustainedBlockIsReportedOnceWithTheDefaults() {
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
        // The samples are taken here, one per step, instead of on the executor's thread.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1) {
            public ScheduledFuture scheduleAtFixedRate(Runnable task, long delay, long period, TimeUnit unit) {
                sampler = task;
                return null;
            }
        };
        ClientSettings settings = new ClientSettings();
        EdtProblemDetector detector = new EdtProblemDetector(clock, settings.getEdtProblemsWindowMaxSize(),
                settings.getEdtProblemsPerTimeFrame(), settings.getEdtTimeFrameMs(), sink, new EdtBusyCounter());
        EdtLatencyMonitor monitor = new EdtLatencyMonitor(timers, detector, clock, executor,
                settings.getEdtAverageTurnaroundThreshold(), settings.getEdtSampleWindowMaxSize(), 1000);
        monitor.start();

        // A minute with the event thread on time: nothing reported.
        seconds(60, true);
        assertEquals(0, reports.size());
        // The event thread is blocked for 30 s, then on time again.
        seconds(30, false);
        seconds(30, true);
        monitor.stop();

        assertEquals(reports.toString(), 1, reports.size());
        assertTrue((String) reports.get(0), ((String) reports.get(0)).startsWith("EDT_LATENCY|EDT average turnaround "));
        assertEquals(null, tick);
    }

    private void seconds(int count, boolean ticking) {
        for (int i = 0; i < count; i++) {
            now += 1000;
            if (ticking) {
                tick.actionPerformed(null);
            }
            sampler.run();
        }
    }
}
