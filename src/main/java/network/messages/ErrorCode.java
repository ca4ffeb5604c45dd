/*
 * Error codes for network requests. toString returns each code's readable message instead of the
 * constant name.
 */
package network.messages;

public enum ErrorCode {

    ERROR ("Error"),

    MAX_CONNECTIONS_LIMIT_REACHED ("Max connections limit reached"),

    GAME_CONTAINER_DOES_NOT_EXIST ("Game container does not exist"),

    PLAYER_ALREADY_JOINED ("User is already joined to gamecontainer"),

    CONNECTION_FAILED ("Failed to establish connection to server"),

    TIMED_OUT ("Request timed out");


    /**
     * Text returned by toString, set once per constant.
     */
    private final String message;


    ErrorCode(String message)
    {
        this.message = message;
    }

    @Override
    public String toString()
    {
        return message;
    }
}
