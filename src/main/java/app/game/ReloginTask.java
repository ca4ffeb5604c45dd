package app.game;

import java.util.TimerTask;

/**
 * Timer task that logs the application proxy in again after the connection was lost.
 */
class ReloginTask extends TimerTask {

    final ApplicationProxy owner;

    ReloginTask(ApplicationProxy owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.relogin();
    }
}
