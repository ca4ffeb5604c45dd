/*
 * Drives EdtProblemDetector with a clock that reads the field now and a sink that appends
 * "type|message" strings to reports, so each test moves time by hand and then inspects what was
 * reported. JUnit builds a fresh instance for each test method, so now and reports start over
 * every time.
 */
package app.edt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import crash.report.ProblemSink;
import timers.Clock;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The EDT watchdog reports a burst of slow samples once, and ignores slow samples spread out in time. */
public class EdtProblemDetectorTest {

    private long now = 1000000;
    private final List reports = new ArrayList();

    private EdtProblemDetector detector(int windowSize, int perTimeFrame, long timeFrame) {
        Clock clock = new Clock() {
            public long currentMillis() {
                return now;
            }
        };
        ProblemSink sink = new ProblemSink() {
            public void reportProblem(String type, String message) {
                reports.add(type + "|" + message);
            }
        };
        // Two windows are added so the test can check the report for the "open windows: 2" count
        // the detector takes from this counter.
        EdtBusyCounter windows = new EdtBusyCounter();
        windows.onWindowAdded(null);
        windows.onWindowAdded(null);
        return new EdtProblemDetector(clock, windowSize, perTimeFrame, timeFrame, sink, windows);
    }

    @Test
    public void aBurstIsReportedOnce() {
        EdtProblemDetector d = detector(10, 3, 60000);
        d.onSlowTurnaround(400);
        now += 1000;
        d.onSlowTurnaround(500);
        assertTrue(reports.isEmpty());
        now += 1000;
        // This third slow sample comes 2 s after the first, inside the 60 s frame, so it meets the
        // limit of 3 and gives the single report.
        d.onSlowTurnaround(600);
        assertEquals(1, reports.size());
        String report = (String) reports.get(0);
        assertTrue(report, report.contains("600 ms") && report.contains("open windows: 2"));
        now += 1000;
        d.onSlowTurnaround(600); // the burst was reported; counting starts again
        assertEquals(1, reports.size());
    }

    @Test
    public void slowSamplesOutsideTheTimeFrameAreNotReported() {
        EdtProblemDetector d = detector(10, 3, 60000);
        // With 40 s between samples, any three of them span 80 s, which is more than the 60 s
        // frame, so the limit of 3 is never met.
        for (int i = 0; i < 5; i++) {
            d.onSlowTurnaround(400);
            now += 40000;
        }
        assertTrue(reports.isEmpty());
    }

    @Test
    public void afterShutdownABurstIsNotReported() {
        EdtProblemDetector d = detector(10, 2, 60000);
        d.onSlowTurnaround(400);
        d.shutdown();
        now += 1000;
        d.onSlowTurnaround(500);
        d.onSlowTurnaround(500);
        assertTrue(reports.isEmpty());
    }
}
