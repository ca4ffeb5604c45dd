/*
 * Callback pair for sending a payload to a joined channel and for leaving it.
 */
package app.channel;

public interface ApplicationListener
{
    void sendMessage(Payload payload);

    void leave();
}
