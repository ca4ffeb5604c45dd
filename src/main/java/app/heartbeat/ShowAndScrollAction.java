/*
 * Timer action that runs the controller's checkThread first and then forwards to its listener's
 * onLinkLookupTimer.
 */
package app.heartbeat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowAndScrollAction implements ActionListener {
	final HeartBeatController presenter;

	ShowAndScrollAction(HeartBeatController presenter) {
		this.presenter = presenter;
	}

	public void actionPerformed(ActionEvent e) {
		presenter.checkThread();
		presenter.listener.onLinkLookupTimer();
	}
}
