/*
 * Converts a chat-client disconnect reason into a connection failure.
 */
package chat;

import app.chat3.DisconnectReason;
import app.connection.ConnectionFailure;

public interface ReasonMapping {
    ConnectionFailure mapReason(DisconnectReason reason);
}
