package session.supervisor;

import messaging.EventBus;
import messaging.SettingsHolder;

import app.game.ProxyServices;
import app.http.HttpRequestSender;
import app.payment2.AccountStatus;
import app.payment2.LimitReply;
import app.payment2.QuotaReply;
import app.payment2.SessionState;
import app.sessions.SessionId;
import app.settings2.ClientSettings;

import com.melvanix.gfp.client.GfpClient;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The session supervisor manager. The session supervisor manager retrieves the
 * session supervisor information. It will do this by listening to tournament
 * events and game events.
 */
public class SupervisorManager implements ProxyServices,
        SupervisorResponseHandler
{
    /**
     * The event bus to publish topics
     */
    private final EventBus eventBus;

    /**
     * The game service supervisor.
     */
    private GameSupervisor gameSupervisor;

    /**
     * The tournament service supervisor.
     */
    private TournamentSupervisor tournamentSupervisor;

    /**
     * Creates a new session supervisor manager.
     */
    public SupervisorManager(GfpClient gfpClient, EventBus eventBus, ScheduledExecutorService executor, ClientSettings config)
    {
        this.eventBus = eventBus;

        // create the game supervisor
        gameSupervisor = new GameSupervisor(new RandomRetryPolicy(
                25000L,
                35000L), this, executor, config);
        // Each supervisor gets its own sender, built with the supervisor as its result listener.
        HttpRequestSender gameRequestSender = new HttpRequestSender(gfpClient,
                gameSupervisor);
        // Set right after construction because sends use the sink without a null check.
        gameSupervisor.setResponseSink(gameRequestSender);

        // create the tournament supervisor
        tournamentSupervisor = new TournamentSupervisor(new RandomRetryPolicy(
                25000L,
                35000L), this, executor, config);
        HttpRequestSender tournamentRequestSender = new HttpRequestSender(
                gfpClient, tournamentSupervisor);
        tournamentSupervisor.setResponseSink(tournamentRequestSender);
    }

    /**
     * Creates a snapshot for the session supervisor topic.
     */
    public SettingsHolder getSourceId()
    {
        // Keyed by the same id that responses are published under.
        return new SettingsHolder(SessionId.sessionSupervisor());
    }

    /**
     * On tournment response.
     * 
     * @param reply
     *            The tournment reply.
     */
    public void onTournamentRequest(QuotaReply reply)
    {
        // send the tournment request
        getTournamentSupervisor().submitTournamentRequest(reply.getQuota());
    }

    /**
     * Launches a request.
     */
    public void onGameRequest(LimitReply reply)
    {
        // send the session supervisor info request
        getGameSupervisor().submitRequest(reply.getLimit());
    }

    /**
     * Cancels a pending request.
     */
    public void onSessionResponse(AccountStatus status)
    {
        // Usable status cancels on the tournament supervisor, otherwise on the game one; each
        // keeps its own pending map, so the other is never touched.
        if (status.isUsable())
        {
            getTournamentSupervisor().cancelRequest(status.getAccount());
        }
        else
        {
            getGameSupervisor().cancelRequest(status.getAccount());
        }
    }

    /**
     * Publishes the session state on the session supervisor topic.
     */
    public void onResponse(SessionState status)
    {
        // Every parsed response from both supervisors, retried or not, goes to this one topic.
        eventBus.post(SessionId.sessionSupervisor(), status);

    }

    /**
     * Returns the game supervisor.
     * 
     * @return The game supervisor.
     */
    protected GameSupervisor getGameSupervisor()
    {
        return gameSupervisor;
    }

    /**
     * Returns the tournament supervisor,
     * 
     * @return The tournament supervisor.
     */
    protected TournamentSupervisor getTournamentSupervisor()
    {
        return tournamentSupervisor;
    }
}
