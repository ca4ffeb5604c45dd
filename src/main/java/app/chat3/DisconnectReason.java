/*
 * Lists why a chat connection ended; toString returns the readable description, such as
 * "Connection lost", not the constant name.
 */
package app.chat3;

public enum DisconnectReason {

    UNKNOWN("Unknown"),
    CLIENT_REQUEST("Client request"),
    CONNECTION_LOST("Connection lost");


    private final String description;

    DisconnectReason(String description) {
        this.description = description;
    }


    public String toString() {
        return description;
    }
}
