/*
 * Seat state with a fully opaque backdrop and no button; reserved leads to the reserved state,
 * animated to the empty one.
 */
package app.seating;

class ActiveSeatState extends SeatState {

	public ActiveSeatState(Seat seat) {
		super(seat);
	}

	@Override
	public void enter() {
		seat.setButtonVisible(false);
		seat.setBackdropVisible(true);
		seat.setBackdropAlpha(1f);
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
