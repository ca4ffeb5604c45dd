package app.events5;

/**
 * Events about the client's own player at a table (seat index, sitting out, auto actions...),
 * fired by ClientInfo to its GameEventListeners.
 *
 * @see PlayerEventType
 */
public class PlayerEvent {

    private PlayerEventType type;
    private Object[] arguments;

    /**
     * @param type      the kind of change, e.g. CLIENT_SEAT_INDEX
     * @param arguments the arguments belonging to the event type
     */
    public PlayerEvent(PlayerEventType type, Object... arguments) {
        this.type = type;
        this.arguments = arguments;
    }

    /**
     * @return the event type
     */
    public PlayerEventType getType() {
        return type;
    }

    /**
     * @return arguments specific to the event type.
     */
    public Object[] getArguments() {
        return arguments;
    }
}
