/*
 * Drives an automatic run: each Swing Timer tick makes the controller step, and reaching a check
 * point or the end stops that timer.
 */
package app.checkpoint;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

class AutoRunListener implements StepListener, ActionListener {
	private Timer timer;
	final CheckPointController controller;

	AutoRunListener(CheckPointController controller) {
		this.controller = controller;
		this.timer = null;
	}

	// timer
	public void actionPerformed(ActionEvent e) {
		controller.step();
	}
	
	/**
	 * Must be called before the replayer fires either callback, or the asserts below fail when
	 * assertions are enabled.
	 */
	public void setTimer(Timer timer) {
		this.timer = timer;
	}

	// check point reached
	public void onCheckPoint() {
		assert timer != null;
		timer.stop();
	}
	
	// EOF
	public void onEnd() {
		assert timer != null;
		timer.stop();
	}
}
