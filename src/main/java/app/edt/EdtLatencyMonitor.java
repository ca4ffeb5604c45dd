package app.edt;

import timers.Cancellable;
import timers.Clock;
import timers.TimerFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Measures how late the event dispatch thread runs a repeating Swing timer tick (every
 * sampleIntervalMs). The executor takes one sample each interval, the time since the last tick
 * beyond the interval, so a blocked event thread is sampled too. At each sample the average of the
 * last sampleWindowMaxSize samples is checked; one above averageTurnaroundThreshold (ms) is handed
 * to the EdtProblemDetector on the executor, so reporting never runs on the event thread (keys
 * diagnostics.edt.measurer.*).
 */
public class EdtLatencyMonitor implements ActionListener, Runnable {

    private final TimerFactory timers;
    private final EdtProblemDetector detector;
    private final Clock clock;
    private final ScheduledExecutorService executor;
    private final long averageTurnaroundThreshold;
    private final int sampleWindowMaxSize;
    private final int sampleIntervalMs;

    private final LinkedList samples = new LinkedList();
    private Cancellable timer;
    private volatile long lastTick;
    private long sampleSum;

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
        executor.scheduleAtFixedRate(this, sampleIntervalMs, sampleIntervalMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Stops sampling: the repeating timer is cancelled and the executor takes no more samples (one
     * already under way may still run).
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        executor.shutdown();
    }

    /** A timer tick, on the event dispatch thread. */
    public void actionPerformed(ActionEvent e) {
        lastTick = clock.currentMillis();
    }

    /** One sample, on the executor: how long the event thread is past its tick beyond the interval. */
    public void run() {
        long latency = Math.max(0, clock.currentMillis() - lastTick - sampleIntervalMs);
        samples.addLast(Long.valueOf(latency));
        sampleSum += latency;
        if (samples.size() > sampleWindowMaxSize) {
            sampleSum -= ((Long) samples.removeFirst()).longValue();
        }
        long average = sampleSum / samples.size();
        if (average > averageTurnaroundThreshold) {
            detector.onSlowTurnaround(average);
        }
    }
}
