package session.supervisor;

import app.http.HttpRequest;
import app.settings2.ClientSettings;

import java.util.HashMap;
import java.util.Map;

/**
 * The supervisor request factory.
 */
public class SupervisorRequestFactory
{

    /**
     * The configuration.
     */
    private ClientSettings config;

    /**
     * Creates a new supervisor request factory.
     * @param config The configuration.
     */
    public SupervisorRequestFactory(ClientSettings config)
    {
        this.config = config;
    }

    /**
     * Creates a tournament information request for the supervisor.
     * @param tournamentReference The tournament reference.
     * @return The http request.
     */
    public HttpRequest tournamentInfoRequest(
        String tournamentReference)
    {
        // The body is empty; all data is sent as parameters.
        String body = "";
        Map parms = new HashMap();
        parms.put("tournament_reference", tournamentReference);
        parms.put("version",
            "1.0");
        return HttpRequest.createPost(config.getTournamentSessionInfoServiceName(),
            config.getTournamentSessionInfoPath(), body, parms);
    }

    /**
     * Creates a game session information request for the supervisor.
     * @param tableId The table identifier.
     * @param sessionCounter The session counter.
     * @return The http request.
     */
    public HttpRequest tableSessionRequest(int tableId, long sessionCounter)
    {
        String body = ""; // no need for a body
        Map parms = new HashMap();
        // Numbers go as decimal strings: table 42 with counter 7 becomes "42" and "7".
        parms.put("table-id",
            String.valueOf(tableId));
        parms.put("session-counter",
            String.valueOf(sessionCounter));
        // Both request kinds send version "1.0".
        parms.put("version",
            "1.0");
        return HttpRequest.createPost(config.getTalroTixSessionInfoServiceName(),
            config.getTalroTixSessionInfoPath(), body, parms);
    }
}
