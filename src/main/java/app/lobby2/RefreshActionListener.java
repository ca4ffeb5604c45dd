/*
 * Timer callback that, on each tick, reselects the presenter's state before refreshing everything,
 * so the refresh reaches the current state.
 */
package app.lobby2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
	final TourLobbyPresenter presenter;

	RefreshActionListener(TourLobbyPresenter presenter) {
		this.presenter = presenter;
	}

	public void actionPerformed(ActionEvent e) {
		presenter.selectPresenter();
		presenter.refreshAll();
	}
}
