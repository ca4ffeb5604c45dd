package session.supervisor;

/**
 * The executor task.
 */
class TournamentRequestTask implements Runnable
{
    /**
     * The execution request.
     */
    final Quota request;

    /**
     * The supervisor.
     */
    final TournamentSupervisor supervisor;

    /**
     * The tournament request task.
     * @param supervisor The tournament supervisor.
     * @param request The tournament request.
     */
    TournamentRequestTask(TournamentSupervisor supervisor,
        Quota request)
    {
        this.supervisor = supervisor;
        this.request = request;
    }

    /** {@inheritDoc} */
    public void run()
    {
        // First send on the executor; retries go through SessionRequestTask.
        supervisor.sendTournamentRequest(request);
    }
}
