package transport;

/**
 * Root of the messages the generic (lobby and game container) client receives from the server;
 * poker.message.Message adds the message type.
 */
public interface BaseMessage {
}
