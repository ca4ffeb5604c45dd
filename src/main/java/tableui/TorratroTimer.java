/*
 * Holds back opening a table window until the table is ready, polling every 250 ms with a Swing
 * timer. start records the start time from the Clock. Each tick logs the elapsed time and, once
 * onShow has enabled the check, opens the window when isReadyToOpen holds, tells the presenter
 * that the table opened and stops the timer. onHide stops polling without opening the window, and
 * nothing here resets the enabled flag.
 */
package tableui;

import app.callbacks2.Callbacks;
import app.client2.GameModel;
import app.client2.Table;
import app.frame.FrameContainer;
import app.log.Logger2;
import app.ixviren.TorraTroPresenter;
import app.sessions.SessionId;
import common.Assert;
import time.Clock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class TorratroTimer implements Callbacks, ActionListener {
    private FrameContainer window;
    private Table game;
    private Timer timer;
    private long startTime;
    private GameModel seatsModel;
    private boolean enabled = false;
    private Clock clock;

    public TorratroTimer(FrameContainer window, Table game, GameModel seatsModel, Clock clock) {
        Assert.notNull(window);
        Assert.notNull(game);

        this.window = window;
        this.game = game;
        this.clock = clock;
        // The timer calls actionPerformed on this object every 250 ms until it is stopped.
        timer = new Timer(250, this);
        this.seatsModel = seatsModel;
    }

    public void start() {
        timer.start();
        startTime = clock.currentMillis();
    }

    public void actionPerformed(ActionEvent e) {
        Logger2.getInstance().error(this, "QS: delayed.. " + game.getTableName() + " time passed: " + elapsedTime());
        final SessionId reference = SessionId.forTable(game.getContainerId());
        final TorraTroPresenter model = seatsModel.getSettings();

        // Ticks that come before onShow only log, so the window cannot open until it has been
        // shown.
        if (enabled) {
            if (isReadyToOpen(game.getSeatedIndices().size(), model)) {
                Logger2.getInstance().debug(this, "QS: Torratro table opens.");
                window.open();
                // The presenter is told about the opening under a SessionId built from the table's
                // container id.
                model.onTableOpened(reference);
                timer.stop();
            } else {
                Logger2.getInstance().debug(null, "QS: Table not ready to be opened");
            }
        }
    }

    protected boolean isReadyToOpen(int activeSeats, TorraTroPresenter model) {
        long passedTime = elapsedTime();

        Logger2.getInstance().debug(this, "QS: Torratro: IsWindowreadyToBeOpened -  passedTime: " + passedTime + ", activeSeats: " + activeSeats + ", tableReady: " + model.isTorraTroReady());

        // && binds tighter than ||, so the table is ready after more than 10000 ms whatever the
        // state, or earlier once more than one seat is taken and the presenter reports ready.
        // Example: at 4000 ms, 2 seats and ready opens the window, while 1 seat waits until after
        // 10000.
        return passedTime > 10000 || activeSeats > 1 && model.isTorraTroReady();
    }

    private long elapsedTime() {
        // The result is only meaningful after start has set startTime; before that, startTime is
        // still 0.
        return clock.currentMillis() - startTime;
    }


    public void onShow() {
        enabled = true;
    }

    public void onHide() {
        timer.stop();
    }
}
