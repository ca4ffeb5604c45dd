/*
 * Answers a change of query interest by asking the subscription registry to drop, from the shared
 * lobby model, every row that no registered subscription service still covers.
 */
package app.lobby.actions;

import app.client2.LobbyModel;

import java.util.Set;

public class InterestUpdater implements QueryInterestHandler
{
    private final LobbySubscriptionRegistry registry;
    private final LobbyModel tableList;

    public InterestUpdater(LobbySubscriptionRegistry registry, LobbyModel tableList)
    {
        this.registry = registry;
        this.tableList = tableList;
    }

    public void updateInterest(Set interests)
    {
        registry.filterUnsubscribedTables(tableList);
    }

}
