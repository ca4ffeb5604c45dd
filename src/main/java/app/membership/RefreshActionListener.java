/*
 * On every action event, asks the owning controller to update times, the countdown, then the
 * register and unregister buttons, in that order.
 */
package app.membership;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
	final TournamentPanelController owner;

	RefreshActionListener(TournamentPanelController value) {
		owner = value;
	}

    public void actionPerformed(ActionEvent event) {
        owner.updateTimes();
        owner.refreshCountdown();
        owner.updateRegisterButton();
        owner.updateUnregisterButton();
    }
}
