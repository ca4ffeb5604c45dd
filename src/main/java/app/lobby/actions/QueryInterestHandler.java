package app.lobby.actions;

import java.util.Set;

/**
 * Single callback that receives a raw Set of queries to update interest.
 */
public interface QueryInterestHandler
{
    void updateInterest(Set queries);
}
