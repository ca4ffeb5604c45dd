/*
 * Builds ChatMessage values, choosing the kind from the sender name.
 */
package chat;

import app.connection.ConnectionInfo;
import app.connection.DisconnectReason;

public class MessageFactory {
    public ConnectionInfo createSystemMessage(String text) {
        return new ChatMessage("system", text, DisconnectReason.SYSTEM);
    }

    public ConnectionInfo createMessage(String user, String message) {
        if (user.startsWith("^")) {
            // Example: "^mod" gives sender "mod" with kind OPERATOR, while "mod" gives kind
            // NORMAL.
            return new ChatMessage(user.substring(1), message, DisconnectReason.OPERATOR);
        } else {
            return new ChatMessage(user, message, DisconnectReason.NORMAL);
        }

    }
}
