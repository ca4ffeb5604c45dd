/*
 * Logs the user out after a stretch of inactivity. Login state changes drive it: entering
 * LOGGED_IN starts a Swing timer that ticks every 30000 ms, and any other state stops and drops
 * that timer. Activity timestamps arrive through recordActivity, which ActivityListener calls on
 * each AWT event. Each tick compares the idle time with the timeout given at construction and,
 * once it is exceeded, asks the LoginController to go to the idle logged-out state.
 */
package app.milania;

import app.log.Logger2;

import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class IdleLogoutTimer
implements LoginStateListener,
ActionListener {
    private final LoginController loginController;
    private Timer timer;
    private final long timeoutMillis;
    private long lastActivity;

    public IdleLogoutTimer(long timeoutMillis, LoginController loginController) {
        this.timeoutMillis = timeoutMillis;
        this.loginController = loginController;
    }

    public void recordActivity(long timeMillis) {
        this.lastActivity = timeMillis;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        long idleMillis = System.currentTimeMillis() - this.lastActivity;
        long l2 = this.timeoutMillis;
        // A lastActivity of 0 means no activity was recorded, so no logout happens before the
        // first event. E.g. a timeout of 600000 and activity 700000 ms ago logs out, and because
        // ticks are 30 s apart the logout can come up to 30 s late.
        if (this.lastActivity > 0 && idleMillis > l2) {
            Logger2.getInstance().debug(this, "Detected user idling. Logging out automatically.");
            this.loginController.goToLoggedOutIdle();
        }
    }

    @Override
    public void onLoginStateChanged(LoginState loginState) {
        switch (loginState) {
            case LOGGED_IN: {
                this.startTimer();
                break;
            }
            default: {
                this.stopTimer();
            }
        }
    }

    private void startTimer() {
        this.timer = new Timer(30000, this);
        this.timer.start();
    }

    private void stopTimer() {
        if (this.timer != null) {
            this.timer.stop();
            this.timer = null;
        }
    }
}
