package app.client5;

/**
 * A joined india channel, handed to the ChannelObserver when the join succeeds. close leaves it.
 */
public interface ClientChannel
{
    void close();
}
