package app.events2;

import messaging.BaseEvent;

/**
 * Asks the lobby connection to drop the query interest registered under the given query id (the
 * lobby id of a subscription that is no longer wanted).
 */
public class QueryCancelEvent extends BaseEvent {

    private final int id;

    public QueryCancelEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
