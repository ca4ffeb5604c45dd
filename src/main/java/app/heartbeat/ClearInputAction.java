/*
 * Timer action that forwards each event to the sink target's onHeartBeatTimer and ignores the
 * event itself.
 */
package app.heartbeat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearInputAction implements ActionListener {
	final ThreadedHeartBeatSink panel;

	ClearInputAction(ThreadedHeartBeatSink panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		this.panel.target.onHeartBeatTimer();
	}
}
