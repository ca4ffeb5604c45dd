/*
 * Why a client left; toString returns the description, so printed values show readable text.
 */
package app.client5;

public enum DisconnectReason
{
    UNKNOWN("Unknown"),
    CLIENT_REQUEST("Client request"),
    CONNECTION_LOST("Connection lost");

    private final String description;

    DisconnectReason(String description)
    {
        this.description = description;
    }

    @Override
    public String toString()
    {
        return description;
    }
}
