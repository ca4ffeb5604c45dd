package session.supervisor;

import app.payment2.SessionState;

/**
 * The session supervisor retry policy.
 */
public interface RetryPolicy
{

    /**
     * Tests the state to determine whether a retry should be executed.
     * @param state The session status
     * @return True if a retry should be scheduled, false otherwise.
     */
    public boolean shouldRetry(SessionState state);

    /**
     * Returns the delay until the next request
     * @return The delay in ms.
     */
    public long nextDelay();

}
