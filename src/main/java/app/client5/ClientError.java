/*
 * Errors that can end a client join, with UNKNOWN as a catch-all; toString returns the readable
 * message rather than the constant name.
 */
package app.client5;

public enum ClientError
{
    ALREADY_JOINED("Client already or in the process of being joined"),
    CLIENT_TIMEOUT("Client timeout"),
    CONNECTION_ERROR("Connection error"),
    DENIED_BY_SERVER("Channel creation denied by server"),
    INTERNAL_SERVER_ERROR("Internal server error"),
    UNKNOWN("Unknown");

    private final String message;

    ClientError(String message)
    {
        this.message = message;
    }

    @Override
    public String toString()
    {
        return message;
    }
}
