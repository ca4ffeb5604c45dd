/*
 * Event that carries one seat SessionId, set in the constructor and read back through getSeat.
 */
package holders;

import messaging.BaseEvent;

import app.sessions.SessionId;

/**
 * Event holding a seat SessionId.
 */
public class SeatHolder extends BaseEvent {
	private SessionId seat;

	public SeatHolder(SessionId seat) {
		this.seat = seat;
	}
	
	public SessionId getSeat() {
		return seat;
	}
}
