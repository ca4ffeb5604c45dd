package app.events5;

import app.client2.Tournament2;

/**
 * Events that are associated with tournaments.
 *
 * @see Tournament2
 */
public class TournamentEvent {

    private TournamentEventType type;
    /**
     * Null when the two-argument constructor was used.
     */
    private Object[] arguments;
    private final Tournament2 tournament;

    /**
     * Constructor.
     *
     * @param type a tournament event type, e.g. TOURNAMENT_STARTED, representing change of state
     * @param tournament the underlying tournament that the change occurred in
     */
    public TournamentEvent(TournamentEventType type, Tournament2 tournament) {
        this.type = type;
        this.tournament = tournament;
    }

    /**
     * Constructor.
     *
     * @param type      a tournament event type, e.g. TOURNAMENT_STARTED, representing change of state
     * @param tournament the underlying tournament that the change occurred in
     * @param arguments the arguments belonging to the event type
     * @see TournamentEventType
     */
    public TournamentEvent(TournamentEventType type, Tournament2 tournament, Object... arguments) {
        this.type = type;
        this.arguments = arguments;
        this.tournament = tournament;
    }

    /**
     * @return the event type
     */
    public TournamentEventType getType() {
        return type;
    }

    /**
     * @return arguments specific to the event type.
     */
    public Object[] getArguments() {
        return arguments;
    }

    /**
     * @return the underlying tournament that the change occurred in
     */
    public Tournament2 getTournament() {
        return tournament;
    }
}
