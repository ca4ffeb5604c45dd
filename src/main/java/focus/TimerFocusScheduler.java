package focus;

import javax.swing.Timer;

/**
 * Schedules Focus for a session using a "timer" implementation. <br>
 * This will schedule a delayed action to 'focus' a given entry.
 * 
 */
public class TimerFocusScheduler implements FocusScheduler
{

    /**
     * Start a one-shot timer that activates the entry after 500 ms.
     */
    public void schedule(FocusEntry fe)
    {
        // A Swing Timer fires on the event dispatch thread, so activate runs there once, after 500
        // ms.
        Timer timer = new Timer(500, new FocusTimerAction(this, fe));
        timer.setRepeats(false);
        timer.start();
    }
}
