/*
 * Outcome of a request: failure, or success split by whether more requests are still pending,
 * chosen through fromPendingFlag.
 */
package app.selection;

public enum RequestState
{
    SUCCESSFUL_REQUESTS_PENDING,
    SUCCESSFUL_NO_REQUESTS_PENDING,
    FAILED;

    public static RequestState fromPendingFlag(boolean pendingFlag)
    {
        return pendingFlag ? SUCCESSFUL_REQUESTS_PENDING : SUCCESSFUL_NO_REQUESTS_PENDING;
    }

    public static RequestState failure()
    {
        return FAILED;
    }
}
