/*
 * Keeps one SubscriptionService per LobbyId and the seating session of the currently watched
 * table, and turns table watching into events on the EventBus. Services must be registered before
 * any call that looks one up by lobby, because those calls assert that a match exists. Row pruning
 * asks every service, so a row survives if any lobby still covers its subscription.
 */
package app.lobby.actions;

import app.client2.LobbyModel;
import app.client2.Tournament2;
import messaging.EventBus;
import app.lobby3.LobbyRow;
import app.lobby5.LobbyId;
import app.payment2.Counter;
import app.payment2.PageIndex;
import app.payment2.Status;
import app.sessions.SessionId;
import common.Assert;
import lobby4.LobbySubscription;
import subscription.SubscriptionService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LobbySubscriptionRegistry
{
    /**
     * Raw map from LobbyId to SubscriptionService; registering again under the same id replaces
     * the earlier service.
     */
    private Map subscriptionServices;
    private EventBus messageSender;
    /**
     * Seating session of the watched table, or null when no table is watched.
     */
    private SessionId currentTable;

    public LobbySubscriptionRegistry(
        EventBus messageSender)
    {
        this.messageSender = messageSender;
        subscriptionServices = new HashMap();
        currentTable = null;
    }

    public void registerSubscriptionService(LobbyId id, SubscriptionService subscriptionService)
    {
        this.subscriptionServices.put(id, subscriptionService);
    }

    public void requestTableStatus(int tableIndex, Tournament2 oldTable)
    {
        PageIndex pageIndex = new PageIndex(tableIndex);
        messageSender.post(oldTable.getSeating(), pageIndex);
    }

    public void joinTable(int tableIndex, Tournament2 oldTable)
    {
        // At most one table is watched at a time. The previous one is sent a Status before the
        // Counter goes to the new seating, and the new seating then becomes current.
        if (hasCurrentTable())
        {
            // Leave the current table as you join the next one.
            messageSender.post(currentTable, new Status());
        }
        
        Counter counter = new Counter(tableIndex);
        messageSender.post(oldTable.getSeating(), counter);
        currentTable = oldTable.getSeating();
    }

    /**
     * Leave the current table.
     * If the table is not active - do not send a Status request.
     * @param oldTable ..
     */
    public void leaveTable(Tournament2 oldTable)
    {
        // Status goes to the given table's seating, not to currentTable, and is skipped for a null
        // or inactive table. The current table is cleared in every case.
        if (oldTable != null && oldTable.getState().isActive())
        {
            Status status = new Status();
            messageSender.post(oldTable.getSeating(), status);
        }
        currentTable = null;
    }

    public void registerSubscriptions(LobbyId newLobby, Set newInterests)
    {        
        SubscriptionService service = (SubscriptionService)
                subscriptionServices.get(newLobby);
        Assert.requireTrue(service != null,
                "didn't find a lobby subscription service matching: " + newLobby);

        service.subscribe(newInterests);
    }

    public void stopSubscription(LobbyId thisLobby)
    {
        SubscriptionService service = (SubscriptionService)
            subscriptionServices.get(thisLobby);
        Assert.requireTrue(service != null,
                "didn't find a lobby subscription service matching: " + thisLobby);

        service.resubscribeAll();
    }

    /**
     * This function removes any tables that are not subscribed to.
     * @param tableList ...
     */
    public void filterUnsubscribedTables(LobbyModel tableList)
    {
        // Rows are collected first and then removed in one call after the loop, so the collection
        // being iterated is not changed during the loop.
        List removable = new ArrayList();
        for (LobbyRow lobbyRow : tableList.getAllRows())
        {
            if ( !isSubscribed(lobbyRow.getLobbySubscription()) )
            {
                removable.add(lobbyRow);
            }
        }
        tableList.removeRowsFromAllTypes(
                (LobbyRow[])removable.toArray(new LobbyRow[removable.size()]));
    }

    private boolean isSubscribed(LobbySubscription subscription)
    {
        // Returns true as soon as any service of any lobby reports the subscription, and false
        // when none does or no services are registered.
        for (Iterator iterator = subscriptionServices.entrySet().iterator();
             iterator.hasNext();)
        {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (((SubscriptionService)entry.getValue()).isSubscribed(subscription))
            {
                return true;
            }
        }

        return false;
    }

    private boolean hasCurrentTable()
    {
        return currentTable != null;
    }

    public void stopOtherSubscriptions(LobbyId thisLobby)
    {
        for (Iterator iterator = subscriptionServices.values().iterator(); iterator.hasNext();)
        {
            SubscriptionService service = (SubscriptionService) iterator.next();
            // Every service whose lobby differs from thisLobby is passivated. thisLobby must not
            // be null, because equals is called on it.
            if (!thisLobby.equals(service.getLobby()))
            {
                service.passivate();
            }
        }
    }

    public void startAllSubscriptions()
    {
        // Calls cancelTimer on each registered service.
        for (Iterator iterator = subscriptionServices.values().iterator(); iterator.hasNext();)
        {
            SubscriptionService service = (SubscriptionService) iterator.next();
            service.cancelTimer();
        }
    }
}
