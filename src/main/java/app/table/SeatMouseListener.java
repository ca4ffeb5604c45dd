/*
 * Reports mouse activity on one seat to the owning TablePanel. On enter and exit it adds and
 * removes a ViewSeatIndex for the seat on the panel's view listener. On press it sends
 * "player_info_plate_" followed by the seat index to the panel's seat listener.
 */
package app.table;

import app.layout3.ViewSeatIndex;
import app.log.Logger2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This class handles various mouse events for any table seat.
 *
 *
 */
class SeatMouseListener extends MouseAdapter {

	private int seatIndex;
	final TablePanel tablePanel;

	public SeatMouseListener(TablePanel parent, int id) {

		this.tablePanel = parent;
		this.seatIndex = id;
	}

	@Override
	public void mouseEntered(MouseEvent event) {

		this.tablePanel.viewListener.addHandler(new ViewSeatIndex(this.seatIndex));
		Logger2.getInstance().debug(this, "Mouse enter " + this.seatIndex);
	}

	@Override
	public void mouseExited(MouseEvent event) {

		this.tablePanel.viewListener.removeHandler(new ViewSeatIndex(this.seatIndex));
		Logger2.getInstance().debug(this, "Mouse leave " + this.seatIndex);
	}

	@Override
	public void mousePressed(MouseEvent event) {

		this.tablePanel.seatListener.onAction("player_info_plate_" + this.seatIndex);
	}
}
