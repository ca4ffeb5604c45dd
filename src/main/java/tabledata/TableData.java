package tabledata;

import java.util.List;

import app.lobby5.LobbyId;
import lobby4.LobbySubscription;
import messaging.BaseEvent;

/**
 * One lobby list update from a LobbyProxy: the entries created, deleted and updated for one lobby
 * subscription (lobby and query id). The lists keep the order in which the lobby sent them.
 */
public class TableData extends BaseEvent {

    private final LobbyId lobbyId;
    private final LobbySubscription subscription;
    private final List created;
    private final List deleted;
    private final List updated;

    public TableData(LobbyId lobbyId, LobbySubscription subscription, List created, List deleted, List updated) {
        this.lobbyId = lobbyId;
        this.subscription = subscription;
        this.created = created;
        this.deleted = deleted;
        this.updated = updated;
    }

    public LobbyId getLobbyId() {
        return lobbyId;
    }

    /** The lobby subscription the update belongs to. */
    public LobbySubscription getLogo() {
        return subscription;
    }

    /** The entries created. */
    public List getBets() {
        return created;
    }

    /** The entries updated (LobbyModel.applyChanges takes them second, to update). */
    public List getCalls() {
        return updated;
    }

    /** The entries deleted (LobbyModel.applyChanges takes them last, to remove). */
    public List getRaises() {
        return deleted;
    }

    public String toString() {
        return "TableData[" + lobbyId + ", " + subscription + ", created " + created.size() + ", deleted "
                + deleted.size() + ", updated " + updated.size() + "]";
    }
}
