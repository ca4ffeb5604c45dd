/*
 * Seat state showing only the button. A hover (highlight) starts the pulsing animated state and a
 * click (active) goes to highlight, while dimmed, animated and pending lead to active, empty and
 * dimmed.
 */
package app.seating;

class ReservedSeatState extends SeatState {
	ReservedSeatState(Seat seat) {
		super(seat);
	}

	@Override
	public void enter() {
		seat.setButtonVisible(true);
		seat.setBackdropVisible(false);
	}

	@Override
	public void highlight() {
		seat.switchToReserved();
	}

	@Override
	public void dimmed() {
		seat.switchToActive();
	}

	@Override
	public void active() {
		seat.switchToHighlight();
	}

	@Override
	public void animated() {
		seat.switchToEmpty();
	}

	@Override
	public void pending() {
		seat.switchToDimmed();
	}
}
