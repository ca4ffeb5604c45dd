/*
 * Seat state that hides both button and backdrop; dimmed leads to active, pending to dimmed,
 * reserved to the reserved state.
 */
package app.seating;

class EmptySeatState extends SeatState {
	public EmptySeatState(Seat seat) {
		super(seat);
	}

	@Override
	public void enter() {
		seat.setButtonVisible(false);
		seat.setBackdropVisible(false);
	}

	@Override
	public void dimmed() {
		seat.switchToActive();
	}

	@Override
	public void pending() {
		seat.switchToDimmed();
	}

	@Override
	public void reserved() {
		seat.switchToAnimated();
	}
}
