/*
 * Seat state with the backdrop at 0.7 alpha and no button; dimmed leads to active, reserved to the
 * reserved state, animated to empty.
 */
package app.seating;

class DimmedSeatState extends SeatState {
	public DimmedSeatState(Seat seat) {
		super(seat);
	}

	@Override
	public void enter() {
		seat.setButtonVisible(false);
		seat.setBackdropVisible(true);
		seat.setBackdropAlpha(0.7f);
	}

	@Override
	public void dimmed() {
		seat.switchToActive();
	}

	@Override
	public void reserved() {
		seat.switchToAnimated();
	}

	@Override
	public void animated() {
		seat.switchToEmpty();
	}
}
