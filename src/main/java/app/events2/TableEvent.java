/*
 * Event holding a timestamp, a count and a list of player ids. Instances come only from create,
 * which does not take the list from the caller but looks it up for the given lobby through
 * Lobbies.getListIds.
 */
package app.events2;

import messaging.BaseEvent;
import lobby4.Lobbies;
import app.lobby5.LobbyId;
import java.util.List;
import app.property.Timestamp;

public class TableEvent extends BaseEvent {

    private Timestamp table;
    private int count;
    private List players;


    /**
     * Private, so create and its lobby lookup are the only way to build one.
     */
    private TableEvent(Timestamp table, int count, List players) {
        this.table = table;
        this.count = count;
        this.players = players;
    }

    public static TableEvent create(LobbyId id, int count, Timestamp table) {
        List list = Lobbies.getListIds(id);
        return new TableEvent(table, count, list);
    }

    public Timestamp getTable() {
        return table;
    }

    public int getCount() {
        return count;
    }

    public List getPlayers() {
        return players;
    }
}
