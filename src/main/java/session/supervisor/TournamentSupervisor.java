package session.supervisor;

import app.http.HttpRequest;
import app.http2.HttpRequestTag;
import app.log.Logger2;
import app.settings2.ClientSettings;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The tournament session supervisor.
 */
public class TournamentSupervisor extends SupervisorBase
{
    /**
     * 
     * @param retryPolicy
     * @param responseHandler
     * @param executor
     * @param config
     */
    public TournamentSupervisor(RetryPolicy retryPolicy,
            SupervisorResponseHandler responseHandler,
            ScheduledExecutorService executor, ClientSettings config)
    {
        super(retryPolicy, responseHandler, executor, config);
    }

    /**
     * Submits a session supervisor information request.
     * @param request The tournament information request.
     */
    public void submitTournamentRequest(Quota request)
    {
        // The send runs on the executor thread, not the caller's.
        getExecutor().submit(new TournamentRequestTask(this, request));
    }

    /**
     * Sends the tournament information request.
     * @param quota The tournament information request.
     */
    protected void sendTournamentRequest(Quota quota)
    {
        // Checked first so the message is built only when debug output is on.
        if (Logger2.isDebugEnabled(this))
        {
            Logger2.getInstance().debug(this,
                    "Requesting session supervisor information on tournament "
                            + quota.getReference());
        }
        HttpRequest httpRequest = getRequestFactory().tournamentInfoRequest(
                quota.getReference());
        // onResult casts the tag's user data to SupervisedRequest, so the quota must be one.
        getResponseSink().onResponse(httpRequest, new HttpRequestTag(quota));
    }

    /**
     * Sends the request again on retry.
     */
    @Override
    protected void cancelRequest(SupervisedRequest request)
    {
        // Called by the scheduled retry task; only this supervisor schedules quotas.
        sendTournamentRequest((Quota) request);
    }
}
