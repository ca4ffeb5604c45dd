package app.client5;

import java.util.Set;

/**
 * A change to one player's properties on a channel: the player's name, the properties added, the
 * properties updated and the keys (PropertyKey) removed.
 */
public interface ClientDetails
{
    public String getName();

    public Set getChannels();

    public Set getFilterIds();

    public Set getExcludedIds();
}
