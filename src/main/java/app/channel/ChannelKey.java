/*
 * Key for channels whose equality and hash depend only on the wrapped string.
 */
package app.channel;

/**
 * Defines a key for use in the channel mechanism.
 *
 */
public class ChannelKey
{
    private final String key;

    public ChannelKey(String key)
    {
        this.key = key;
    }

    public String getKey()
    {
        return key;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // The exact class comparison means a subclass instance never equals a ChannelKey.
        if (o == null || getClass() != o.getClass()) return false;

        ChannelKey that = (ChannelKey) o;

        // The check handles null: two keys that both wrap null are equal and hash to 0.
        if (key != null ? !key.equals(that.key) : that.key != null) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        return key != null ? key.hashCode() : 0;
    }
}
