/*
 * Timer action that runs the controller's checkThread first and then forwards to its listener's
 * onHeartBeatTimer.
 */
package app.heartbeat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowAndHideAction implements ActionListener {
	final HeartBeatController presenter;

	ShowAndHideAction(HeartBeatController presenter) {
		this.presenter =  presenter;
	}

	public void actionPerformed(ActionEvent e) {
		presenter.checkThread();
		presenter.listener.onHeartBeatTimer();
	}
}
