package app.channel;

/**
 * Defines an interface for supporting a channel subscription.
 *
 */
public interface ChannelCallback
{
    /**
     * Reports a joined channel with its monitor and node name.
     */
    void connect(ChannelMonitor callback, String node);

    void shutdown();
}
