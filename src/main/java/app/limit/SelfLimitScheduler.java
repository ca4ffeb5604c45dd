/*
 * Queues timer tasks for the session limit and for the periodic self limit. Flags on the shared
 * ClientUserInfo record that each task is scheduled, so a second task is not added while a flag is
 * set. Each public method first calls EdtGuard.checkEdt, so calls are expected on the event
 * dispatch thread, while the tasks themselves run on the Timer's thread.
 */
package app.limit;

import app.client2.ClientUserInfo;
import app.client2.EdtGuard;
import app.log.Logger2;
import java.util.Timer;
import lorbefen.TableAction;
import lorbefen.TableRefresh;

public class SelfLimitScheduler {

    private Timer timer;
    private ClientUserInfo sessionState;

    public SelfLimitScheduler(ClientUserInfo sessionState) {

        this(sessionState, new Timer());
    }

    /**
     * Package-private so that a Timer can be supplied instead of a new one.
     */
    SelfLimitScheduler(ClientUserInfo sessionState, Timer timer) {

        this.sessionState = sessionState;
        this.timer = timer;
    }

    /**
     * Reuses the stored session limit as the new delay. This only has an effect after
     * scheduleSessionTask has set the session-limited flag; otherwise it just logs an error.
     */
    public void rescheduleSession() {

        EdtGuard.checkEdt();

        if (isSessionUnscheduled()) {

            Logger2.getInstance().error("We cannot reschedule the session based self limit task since it has never been scheduled before.");
        } else {

            scheduleSessionTask(sessionState.getSessionTimeLimit());
        }
    }

    /**
     * Schedules only while no session task is recorded. Later calls are ignored as long as
     * isSessionLimited stays true.
     */
    public void rescheduleSessionAfter(long delay) {

        EdtGuard.checkEdt();

        if (isSessionUnscheduled()) {

            scheduleSessionTask(delay);
        }
    }

    /**
     * The leave-after-hand flag doubles as the "periodic task scheduled" marker and is set before
     * the task is queued. A negative delay makes Timer.schedule throw IllegalArgumentException.
     */
    public void scheduleSelfLimit(final long delay, final LimitPeriod period) {

        EdtGuard.checkEdt();

        if (isPeriodUnscheduled()) {

            sessionState.setLeaveAfterHand(true);

            timer.schedule(new TableAction(sessionState, period), delay);
        }
    }

    /**
     * Stores the delay as the session limit so rescheduleSession can reuse it, and marks the
     * session as limited before queuing the refresh task.
     */
    private void scheduleSessionTask(final long delay) {

        sessionState.setSessionTimeLimit(delay);
        sessionState.setSessionLimited(true);

        timer.schedule(new TableRefresh(sessionState), delay);
    }

    private boolean isSessionUnscheduled() {

        return !sessionState.isSessionLimited();
    }

    private boolean isPeriodUnscheduled() {

        return !sessionState.isLeaveAfterHand();
    }
}
