package session.supervisor;

import app.game.ResultListener;
import app.http.ResponseListener;
import app.http2.HttpRequestTag;
import app.http2.HttpResponse;
import app.log.Logger2;
import app.payment2.SessionState;
import app.sessions.SessionId;
import app.settings2.ClientSettings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The base class supervisor.
 */
public abstract class SupervisorBase implements ResultListener
{

    /**
     * The request factory.
     */
    private SupervisorRequestFactory requestFactory;

    /**
     * The retry policy.
     */
    private RetryPolicy retryPolicy;

    /**
     * The response sink.
     */
    private ResponseListener responseSink;

    /**
     * The response parser.
     */
    private SupervisorResponseParser responseParser;

    /**
     * The supervisor response handler.
     */
    private SupervisorResponseHandler responseHandler;

    /**
     * The scheduled executor.
     */
    private ScheduledExecutorService executor;

    /**
     * The pending requests.
     */
    private Map pendingRequests;

    /**
     * Creates a new SupervisorBase instance.
     * 
     * @param retryPolicy
     *            The retry policy.
     * @param responseHandler
     *            The response handler.
     */
    protected SupervisorBase(RetryPolicy retryPolicy,
            SupervisorResponseHandler responseHandler,
            ScheduledExecutorService executor, ClientSettings settings)
    {
        // Concurrent map because results, cancels and retries can come from different threads.
        // Keys are session ids, values the scheduled retry futures.
        pendingRequests = new ConcurrentHashMap();
        this.retryPolicy = retryPolicy;
        this.responseHandler = responseHandler;
        requestFactory = new SupervisorRequestFactory(settings);
        responseParser = new SupervisorResponseParser();
        this.executor = executor;
    }

    /**
     * Set the response sink.
     * 
     * @param sink
     *            The response sink.
     */
    public void setResponseSink(ResponseListener sink)
    {
        // Must be set before the first send; sends use the sink without a null check.
        this.responseSink = sink;
    }

    /**
     * Activates the retry policy.
     * 
     * @param tag
     *            The request tag.
     * @param response
     *            The response.
     */
    public void onResult(HttpRequestTag tag, HttpResponse response)
    {
        // Parsed first because the retry decision works on the parsed status.
        SessionState state = getResponseParser().parseResponse(response);
        // Both subclasses put the sent request in the tag's user data.
        SupervisedRequest request = (SupervisedRequest) tag.getUserData();

        // if the policy decides to retry dispatch and store in the pending
        // retries queue.
        if (getRetryPolicy().shouldRetry(state))
        {
            // Drawn once per retry, so each retry gets its own delay.
            long nextRetry = getRetryPolicy().nextDelay();

            if (Logger2.isDebugEnabled(this))
            {
                Logger2
                        .getInstance()
                        .debug(
                                this,
                                "Request for session supervisor information on game "
                                        + request.getSessionId()
                                        + " failed with code "
                                        + state.getSession().getStatus()
                                        + ". Scheduling a retry in "
                                        + nextRetry + " ms");
            }

            // After the delay the same request is resent through the subclass.
            ScheduledFuture future = getExecutor().schedule(
                    new SessionRequestTask(this, request), nextRetry,
                    TimeUnit.MILLISECONDS);
            // Replaces any earlier future for the session, so only the latest retry can be
            // cancelled by id.
            pendingRequests.put(request.getSessionId(), future);
        }
        else
        {
            // A final answer clears the entry, so a later cancel for this session does nothing.
            pendingRequests.remove(request.getSessionId());
        }

        if (Logger2.isDebugEnabled(this))
        {
            Logger2
                    .getInstance()
                    .debug(
                            this,
                            "Response for session supervisor information on game "
                                    + request.getSessionId()
                                    + " was received.");
        }

        // Every response reaches the handler tagged with its session id, including ones about to
        // be retried.
        state.setAccount(request.getSessionId());
        getResponseHandler().onResponse(state);
    }

    /**
     * Cancels a pending request.
     */
    public void cancelRequest(SessionId sessionId)
    {
        // Only scheduled retries can be cancelled; a request already sent is not affected.
        if (pendingRequests.containsKey(sessionId))
        {
            Logger2.getInstance().debug(this,
                    "Cancelling session supervisor info request for sessionId: "
                            + sessionId);
            ScheduledFuture future = (ScheduledFuture) pendingRequests.remove(sessionId);
            // false lets a retry that has already started finish its send.
            if (future != null)
            {
                future.cancel(false);
            }
        }
    }

    /**
     * Sends the request again when a retry is due.
     * 
     * @param request
     *            The request to send.
     */
    protected abstract void cancelRequest(SupervisedRequest request);

    /**
     * Returns the parser.
     * 
     * @return The parser.
     */
    protected SupervisorResponseParser getResponseParser()
    {
        return responseParser;
    }

    /**
     * Returns the response handler.
     * 
     * @return The response handler.
     */
    protected SupervisorResponseHandler getResponseHandler()
    {
        return responseHandler;
    }

    /**
     * Returns the request factory.
     * 
     * @return The request factory.
     */
    protected SupervisorRequestFactory getRequestFactory()
    {
        return requestFactory;
    }

    /**
     * Returns the response sink.
     * 
     * @return The response sink.
     */
    protected ResponseListener getResponseSink()
    {
        return responseSink;
    }

    /**
     * Returns the retry policy.
     * 
     * @return The retry policy.
     */
    protected RetryPolicy getRetryPolicy()
    {
        return retryPolicy;
    }

    /**
     * Returns the executor.
     * 
     * @return The executor.
     */
    protected ScheduledExecutorService getExecutor()
    {
        return executor;
    }
}
