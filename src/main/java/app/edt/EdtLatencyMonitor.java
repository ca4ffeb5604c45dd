package app.edt;

import timers.Cancellable;
import timers.Clock;
import timers.TimerFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Measures how late the event dispatch thread runs a repeating Swing timer tick (every
 * sampleIntervalMs). Each full window of sampleWindowMaxSize samples is averaged; an average above
 * averageTurnaroundThreshold (ms) is handed to the EdtProblemDetector on the executor, so reporting
 * never runs on the event thread (keys diagnostics.edt.measurer.*).
 */
public class EdtLatencyMonitor implements ActionListener {

    private final TimerFactory timers;
    private final EdtProblemDetector detector;
    private final Clock clock;
    private final ScheduledExecutorService executor;
    private final long averageTurnaroundThreshold;
    private final int sampleWindowMaxSize;
    private final int sampleIntervalMs;

    private Cancellable timer;
    private long lastTick;
    private long sampleSum;
    private int sampleCount;

    public EdtLatencyMonitor(TimerFactory timers, EdtProblemDetector detector, Clock clock,
                             ScheduledExecutorService executor, long averageTurnaroundThreshold,
                             int sampleWindowMaxSize, int sampleIntervalMs) {
        this.timers = timers;
        this.detector = detector;
        this.clock = clock;
        this.executor = executor;
        this.averageTurnaroundThreshold = averageTurnaroundThreshold;
        this.sampleWindowMaxSize = Math.max(1, sampleWindowMaxSize);
        this.sampleIntervalMs = sampleIntervalMs;
    }

    public void start() {
        lastTick = clock.currentMillis();
        timer = timers.startRepeating(sampleIntervalMs, this);
    }

    /**
     * Stops sampling: the repeating timer is cancelled and the executor takes no more reports
     * (one already queued may still run).
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        executor.shutdown();
    }

    /** A timer tick, on the event dispatch thread: the delay beyond the interval is one sample. */
    public void actionPerformed(ActionEvent e) {
        long now = clock.currentMillis();
        long latency = Math.max(0, now - lastTick - sampleIntervalMs);
        lastTick = now;
        sampleSum += latency;
        sampleCount++;
        if (sampleCount >= sampleWindowMaxSize) {
            final long average = sampleSum / sampleCount;
            sampleSum = 0;
            sampleCount = 0;
            if (average > averageTurnaroundThreshold) {
                executor.execute(new Runnable() {
                    public void run() {
                        detector.onSlowTurnaround(average);
                    }
                });
            }
        }
    }
}
