package app.frame;

/**
 * Uniform interface for broadcasting and receiving messages.
 */
public interface MessageReceiver {
    /**
     * Receives text broadcast by the frame container.
     */
    public void sendMessage(String message);
}
