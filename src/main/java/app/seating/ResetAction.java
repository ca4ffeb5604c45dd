/*
 * One-shot timer action from TableView.highlightSeat that puts every seat backdrop back at full
 * opacity, turns buffered painting off and repaints.
 */
package app.seating;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetAction implements ActionListener {
	final TableView view;

	ResetAction(TableView area) {
		this.view = area;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		for (int i = 0; i < view.seats.length; i++) {
			view.seats[i].setBackdropAlpha(1f);
		}
		view.setBufferedPaint(false);
		view.repaint();
	}
}
