/*
 * Drives the break countdown display. It pairs a BreakWatcher, as state provider, with a
 * BreakPanel, as window, and runs a Swing timer that calls tick every 100 ms while the component
 * is enabled. Each tick turns the tournament's remaining start time into a fraction of the
 * scheduled start time and into a formatted duration, then pushes both into the panel. onActivate
 * switches the panel's upcoming mode from the watcher's enabled flag.
 */
package app.solrinix;

import app.base.BaseComponent;

import app.client2.Table;
import app.client2.Tournament2;

import app.game2.TableContext;

import javax.swing.Timer;

import time.TimeFormatter;
import time.TimeFormatterImpl;

public class TimerGameView extends BaseComponent {
    private Tournament2 game;
    private final TimeFormatter formatter;

    private Timer timer;
    /**
     * Set only by loadGame; while false, tick does nothing.
     */
    private boolean ready;

    public TimerGameView(final TableContext actionSpace) {
        super(false, LAYER_TOOLTIP, actionSpace.getResources());
        formatter = new TimeFormatterImpl();

        loadGame(actionSpace);
        // The watcher registers its tournament and table listeners as soon as it is constructed
        // here.
        setState(new BreakWatcher(this, actionSpace));
        setWindow(new BreakPanel(actionSpace.getComponentBuilder(), actionSpace.getConfigDefinitions()));
        final TimerTickListener tickListener = new TimerTickListener(this);
        timer = new Timer(100, tickListener);
        // With no initial delay, the first tick fires as soon as the timer starts; Swing timers
        // fire on the event thread, so tick can update the labels directly.
        timer.setInitialDelay(0);
    }

    private void loadGame(final TableContext actionSpace) {
        ready = false;
        if (actionSpace != null) {
            final Table tableState = actionSpace.getTable();
            // Only an active game is kept, and ready is not checked again after construction.
            if (tableState.getGame().isActive()) {
                game = (Tournament2) tableState.getGame();
                ready = true;
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            timer.start();
        } else {
            timer.stop();
        }
    }

    final void tick() {
        if (!ready) {
            return;
        }

        final double remainingTime = game.getStartTimer().getRemaining();
        // For example, remaining 45 against a start time of 90 gives 0.5; a negative remaining
        // time clamps to 0, and a remaining time above the start time clamps to 1.
        double progress = (remainingTime / game.getBreakSchedule()
                .getStartTime());
        if (progress < 0) {
            progress = 0;
        } else if (progress > 1) {
            progress = 1;
        }

        // The unclamped remaining time is truncated to long before formatting.
        final String text = formatter.formatDuration((long) remainingTime);

        ((BreakPanel) getWindow()).setCountdownText(text);
        ((BreakPanel) getWindow()).setProgress(progress);
    }

    @Override
    public void onActivate() {
        ((BreakPanel) getWindow()).setBreakUpcoming(((BreakWatcher) getStateProvider()).getEnabled());
    }
}
