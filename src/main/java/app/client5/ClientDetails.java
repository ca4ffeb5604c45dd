package app.client5;

import java.util.Set;

/**
 * Client identity with its raw-typed owner, member and group sets.
 */
public interface ClientDetails
{
    public String getName();

    public Set getChannels();

    public Set getFilterIds();

    public Set getExcludedIds();
}
