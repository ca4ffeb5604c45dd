package app.edt;

import crash.report.ProblemSink;
import timers.Clock;

import java.util.LinkedList;

/**
 * Decides when a slow event dispatch thread is worth a problem report: it remembers the times of
 * the last slow samples (at most problemsWindowMaxSize of them) and reports once
 * problemsPerTimeFrame of them fall within timeFrameMs (keys diagnostics.edt.reporter.*). After a
 * report the remembered problems are cleared, so one burst gives one report.
 */
public class EdtProblemDetector {

    static final String PROBLEM_TYPE = "EDT_LATENCY";

    private final Clock clock;
    private final int problemsWindowMaxSize;
    private final int problemsPerTimeFrame;
    private final long timeFrameMs;
    private final ProblemSink reporter;
    private final EdtBusyCounter busyCounter;
    private final LinkedList problemTimes = new LinkedList();
    private boolean shutdown;

    public EdtProblemDetector(Clock clock, int problemsWindowMaxSize, int problemsPerTimeFrame, long timeFrameMs,
                              ProblemSink reporter, EdtBusyCounter busyCounter) {
        this.clock = clock;
        this.problemsWindowMaxSize = problemsWindowMaxSize;
        this.problemsPerTimeFrame = problemsPerTimeFrame;
        this.timeFrameMs = timeFrameMs;
        this.reporter = reporter;
        this.busyCounter = busyCounter;
    }

    /**
     * Called with the average turnaround of a sample window that exceeded the threshold.
     */
    public synchronized void onSlowTurnaround(long averageMs) {
        // Samples still queued when the client shuts down are dropped.
        if (shutdown) {
            return;
        }
        long now = clock.currentMillis();
        problemTimes.addLast(Long.valueOf(now));
        while (problemTimes.size() > problemsWindowMaxSize) {
            problemTimes.removeFirst();
        }
        int recent = 0;
        for (int i = 0; i < problemTimes.size(); i++) {
            if (now - ((Long) problemTimes.get(i)).longValue() <= timeFrameMs) {
                recent++;
            }
        }
        if (recent >= problemsPerTimeFrame) {
            problemTimes.clear();
            reporter.reportProblem(PROBLEM_TYPE, "EDT average turnaround " + averageMs + " ms; " + recent
                    + " slow samples within " + timeFrameMs + " ms; open windows: " + busyCounter.getOpenWindows());
        }
    }

    /**
     * Ends reporting: the remembered problems are forgotten and later samples are ignored.
     */
    public synchronized void shutdown() {
        shutdown = true;
        problemTimes.clear();
    }
}
