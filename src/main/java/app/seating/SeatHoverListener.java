/*
 * Attached to each seat's button: pointer entry applies highlight and exit applies empty, and the
 * current state decides whether anything changes.
 */
package app.seating;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SeatHoverListener extends MouseAdapter {
	final Seat seat;

	SeatHoverListener(Seat seat) {
		this.seat = seat;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		super.mouseEntered(e);
		seat.applyHighlight();
	}

	@Override
	public void mouseExited(MouseEvent e) {
		super.mouseExited(e);
		seat.applyEmpty();
	}
}
