/*
 * Lists the ways a channel join can fail, each with a readable message.
 */
package app.chat3;

public enum ChatJoinError {

    ALREADY_JOINED("Client already or in the process of being joined"),
    CLIENT_TIMEOUT("Client timeout"),
    CONNECTION_ERROR("Connection error"),
    DENIED_BY_SERVER("Channel creation denied by server"),
    INTERNAL_SERVER_ERROR("Internal server error"),
    UNKNOWN("Unknown");


    private final String message;

    ChatJoinError(String message){
        this.message = message;
    }

    /**
     * Returns the message rather than the constant name, so string concatenation shows e.g.
     * "Client timeout"; name() still gives the identifier.
     */
    public String toString() {
        return message;
    }
}
