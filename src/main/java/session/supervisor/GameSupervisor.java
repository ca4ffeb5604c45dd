package session.supervisor;

import app.http.HttpRequest;
import app.http2.HttpRequestTag;
import app.settings2.ClientSettings;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The game session supervisor.
 */
public class GameSupervisor extends SupervisorBase
{
    /**
     * 
     * @param retryPolicy
     * @param responseHandler
     * @param executor
     * @param config
     */
    public GameSupervisor(RetryPolicy retryPolicy,
            SupervisorResponseHandler responseHandler,
            ScheduledExecutorService executor, ClientSettings config)
    {
        super(retryPolicy, responseHandler, executor, config);
    }

    /**
     * Submits a session supervisor information request.
     * @param request The game session information request.
     */
    public void submitRequest(SessionInfoRequest request)
    {
        // The send runs on the executor, so the caller does not block.
        getExecutor().submit(new GameRequestTask(this, request));
    }

    /**
     * Sends the table session request.
     * @param request The game session information request.
     */
    protected void sendGameRequest(SessionInfoRequest request)
    {
        // Only table id and counter go into the request; the session id travels in the tag.
        HttpRequest httpRequest = getRequestFactory().tableSessionRequest(
                request.getTableId(), request.getSessionCounter());
        // The request becomes the tag's user data, which onResult reads back to reschedule or
        // clear.
        HttpRequestTag tag = new HttpRequestTag(request);
        this.getResponseSink().onResponse(httpRequest, tag);
    }

    /**
     * Sends the request again on retry.
     */
    @Override
    protected void cancelRequest(SupervisedRequest request)
    {
        // Called by the scheduled retry task; a retry is a fresh send of the same request.
        sendGameRequest((SessionInfoRequest) request);
    }
}
