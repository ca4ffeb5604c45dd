/*
 * Placeholder current state, so that Seat's first setState has something to exit.
 */
package app.seating;

class IdleSeatState extends SeatState {
	IdleSeatState(Seat seat) {
		super(seat);
	}
}
