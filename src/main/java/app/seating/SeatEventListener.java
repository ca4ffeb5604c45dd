/*
 * Callbacks SeatController uses to push per-seat view changes, plus a highlight lasting a delay in
 * milliseconds.
 */
package app.seating;

import app.layout3.ViewSeatIndex;

public interface SeatEventListener {
	void seatSelected(ViewSeatIndex seat);

	void seatTimed(ViewSeatIndex seat, int delay);

	void seatDeselected(ViewSeatIndex seat);

	void seatReserved(ViewSeatIndex seat);

	void seatCleared(ViewSeatIndex seat);
}
