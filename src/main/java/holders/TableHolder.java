/*
 * Event that carries one table SessionId, set in the constructor and read back through getTable.
 */
package holders;

import messaging.BaseEvent;

import app.sessions.SessionId;

/**
 * Event holding a table SessionId.
 */
public class TableHolder extends BaseEvent {
	private SessionId table;

	public TableHolder(SessionId table) {
		this.table = table;
	}

	public SessionId getTable() {
		return table;
	}
}
