package focus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action for a timer. When the timer fires, the entry is activated.
 * 
 */
class FocusTimerAction implements ActionListener
{
    final FocusEntry entry;

    final TimerFocusScheduler scheduler;

    FocusTimerAction(TimerFocusScheduler p_scheduler, FocusEntry fe)
    {
        scheduler = p_scheduler;
        entry = fe;
    }

    public void actionPerformed(ActionEvent e)
    {
        // The entry is activated when the timer fires, without asking the manager whether it is
        // still active.
        entry.activate();
    }
}
