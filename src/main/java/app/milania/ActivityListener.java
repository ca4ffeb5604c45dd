/*
 * Stamps the current time as user activity on the idle logout timer for every AWT event it
 * receives, so the timer's idle measurement restarts on each input.
 */
package app.milania;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;

class ActivityListener
implements AWTEventListener {
    public static long defaultTimeout = 24;
    private IdleLogoutTimer idleTimer;

    ActivityListener(IdleLogoutTimer idleLogoutTimer) {
        this.idleTimer = idleLogoutTimer;
    }

    @Override
    public void eventDispatched(AWTEvent aWTEvent) {
        this.idleTimer.recordActivity(System.currentTimeMillis());
    }
}
