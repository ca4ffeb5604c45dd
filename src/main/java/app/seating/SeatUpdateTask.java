package app.seating;

/**
 * Runs on the event dispatch thread. It maps the seat number through the controller and hands it,
 * with the table id, to requestReserveSeat.
 */
class SeatUpdateTask implements Runnable {
	final Integer seatNumber;
	final SeatingScreen owner;

	SeatUpdateTask(SeatingScreen owner, Integer newIndex) {
		this.owner = owner;
		seatNumber = newIndex;
	}

	public void run() {
		owner.tableActions.requestReserveSeat(owner.table.getTableId(), owner.seatController.getSeat(seatNumber));
	}
}
