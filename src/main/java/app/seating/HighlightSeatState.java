/*
 * Seat state entered on selection: it notifies the seat's listener before showing the backdrop at
 * half alpha without the button; pending, dimmed, animated and reserved lead onward.
 */
package app.seating;

class HighlightSeatState extends SeatState {
	public HighlightSeatState(Seat seat) {
		super(seat);
	}

	@Override
	public void enter() {
		seat.notifyListener();
		seat.setButtonVisible(false);
		seat.setBackdropVisible(true);
		seat.setBackdropAlpha(0.5f);
	}

	@Override
	public void pending() {
		seat.switchToDimmed();
	}

	@Override
	public void dimmed() {
		seat.switchToActive();
	}

	@Override
	public void animated() {
		seat.switchToEmpty();
	}

	@Override
	public void reserved() {
		seat.switchToAnimated();
	}
}
