package session.supervisor;

/**
 * The executor task.
 */
class SessionRequestTask implements Runnable
{
    /**
     * The execution request.
     */
    final SupervisedRequest request;

    /**
     * The supervisor.
     */
    final SupervisorBase supervisor;

    /**
     * The session request task.
     * @param supervisor The supervisor.
     * @param request The supervised request.
     */
    SessionRequestTask(SupervisorBase supervisor,
        SupervisedRequest request)
    {
        this.supervisor = supervisor;
        this.request = request;
    }

    /**
     * {@inheritDoc}
     */
    public void run()
    {
        // This call resends the request; it is the retry step that onResult schedules.
        supervisor.cancelRequest(request);
    }
}
