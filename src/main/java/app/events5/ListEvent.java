package app.events5;

import app.lobby5.GameType;

public class ListEvent {

	private ListEventType type;
	private GameType list;

	/**
	 * The list is identified by a GameType value, not by a collection.
	 */
	public ListEvent(ListEventType type, GameType list) {
		this.type = type;
		this.list = list;
	}

    /**
     * @return Returns the event type
     */
    public ListEventType getType() {
        return type;
    }

    /**
     * @return Returns the lists that corresponds to this event.
     */
    public GameType getList() {
        return list;
    }

}
