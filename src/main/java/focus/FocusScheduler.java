package focus;

/**
 * Schedules entries waiting for focus so that they are focused later.
 * 
 */

public interface FocusScheduler
{
    /**
     * Schedule an entry to gain focus at a later time.
     * 
     * @param fe the entry to focus
     */
    void schedule(FocusEntry fe);
}
