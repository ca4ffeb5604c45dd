package app.seating;

/**
 * One state of a Seat. Seat passes each event (reserved, animated, highlight, empty, active,
 * dimmed, pending) to its current state; a state reacts by switching the seat to another state
 * through the seat's switchTo* methods. An event a state does not override leaves the seat in that
 * state, so IdleSeatState, which overrides nothing, ignores every event. enter and exit run when
 * Seat.setState moves between states.
 */
abstract class SeatState {
	protected final Seat seat;

	SeatState(Seat seat) {
		this.seat = seat;
	}

	public void enter() {
		// Entering changes nothing unless the state shows or hides parts of the seat.
	}

	public void exit() {
		// Leaving changes nothing unless the state has something running, as AnimatedSeatState does.
	}

	public void reserved() {
		// Ignored in this state.
	}

	public void animated() {
		// Ignored in this state.
	}

	public void highlight() {
		// Ignored in this state.
	}

	public void empty() {
		// Ignored in this state.
	}

	public void active() {
		// Ignored in this state.
	}

	public void dimmed() {
		// Ignored in this state.
	}

	public void pending() {
		// Ignored in this state.
	}
}
