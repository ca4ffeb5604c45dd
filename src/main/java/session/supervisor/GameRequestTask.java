package session.supervisor;

/**
 * The game supervisor executor task.
 */
class GameRequestTask implements Runnable
{
    /**
     * The execution request.
     */
    final SessionInfoRequest request;

    /**
     * The supervisor.
     */
    final GameSupervisor supervisor;

    /**
     * The session request task.
     * @param supervisor The game supervisor.
     * @param request The game request.
     */
    GameRequestTask(GameSupervisor supervisor,
        SessionInfoRequest request)
    {
        this.supervisor = supervisor;
        this.request = request;
    }

    /**
     * {@inheritDoc}
     */
    public void run()
    {
        // First send on the executor; retries go through SessionRequestTask.
        supervisor.sendGameRequest(request);
    }
}
