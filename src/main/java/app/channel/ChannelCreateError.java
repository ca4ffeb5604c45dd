/*
 * Reasons a channel could not be created or joined, each carrying a readable message.
 */
package app.channel;

public enum ChannelCreateError
{
    DENIED_BY_SERVER("Channel creation denied by server"),
    INTERNAL_SERVER_ERROR("Internal server error"),
    CLIENT_TIMEOUT("Client timeout"),
    SERVER_CONNECTION_ERROR("Server connection error"),
    ALREADY_JOINED("Client already joined");

    private final String message;

    private ChannelCreateError(String message)
    {
        this.message = message;
    }

    @Override
    public String toString()
    {
        // Returns the message rather than the constant name; use name() for the identifier.
        return message;
    }
}
