/*
 * Timer action bound to one command string, which it passes to the sink target's onHeartBeatFailed
 * each time it fires.
 */
package app.heartbeat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubmitCommandAction implements ActionListener {
	final ThreadedHeartBeatSink panel;
	final String command;

	SubmitCommandAction(ThreadedHeartBeatSink panel, String command) {
		this.panel = panel;
		this.command = command;
	}

	public void actionPerformed(ActionEvent e) {
		this.panel.target.onHeartBeatFailed(this.command);
	}
}
