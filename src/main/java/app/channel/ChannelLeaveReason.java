/*
 * Why a channel was left; toString returns the readable message rather than the constant name.
 */
package app.channel;

public enum ChannelLeaveReason
{
    CLIENT_REQUEST("Channel left on client request"),
    SERVER_CONNECTION_LOST("The connection to the server hosting the channel was lost");

    private final String message;

    ChannelLeaveReason(String message)
    {
        this.message = message;
    }

    @Override
    public String toString()
    {
        return message;
    }
}
