/*
 * Turns the speed slider into a step rate: a private Swing Timer calls the controller's step about
 * value times per second, and moving the slider back to 0 stops it.
 */
package app.checkpoint;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JSlider;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SpeedSliderListener implements ActionListener, ChangeListener {
	private final Timer timer;
	final CheckPointPanel panel;

	public SpeedSliderListener(CheckPointPanel panel) {
		this.panel = panel;
		// timer
		this.timer = new Timer(0, this);
		timer.stop();
		timer.setRepeats(true);
		// With coalescing off, ticks that pile up are all delivered instead of merged into one.
		timer.setCoalesce(false);
	}

	public void stateChanged(ChangeEvent evt) {
		JSlider slider = (JSlider) evt.getSource();
		int value = slider.getValue();

		if (value == 0) {
			// slider = 0, stop timer
			timer.stop();

		} else {
			// A value of 1 gives 1000 ms and 40 gives 25 ms; the 0 case above avoids dividing by
			// zero.
			timer.setDelay(1000 / value);
			if (!timer.isRunning()) timer.start();
		}
	}

	public void actionPerformed(ActionEvent event) {
		panel.controller.step();
	}
}
