/*
 * Grows a component from zero size to its target bounds, keeping it centered on them. A Swing
 * timer calls actionPerformed every 10 ms, and each tick adds 1/15 to the progress. Once progress
 * passes 1, the component is set to the exact bounds, the timer stops and the completion handler
 * runs.
 */
package app.table;

import handlers.ChangeHandler;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

class ResizeAnimator implements ActionListener {

	/**
	 * To move the plate when the size changes, we
	 * calculate the new width/height of the control
	 * and then shift the origin appropriately while
	 * resizing.
	 *
	 */
	private double progress;
	private Timer timer;
	private JComponent target;
	private Rectangle bounds;
	private ChangeHandler onDone;
	final TableSeatPanel owner;

	public ResizeAnimator(TableSeatPanel seatPanel, JComponent target, Rectangle bounds) {
		this.owner = seatPanel;
		this.progress = 0;
		this.target = target;
		this.bounds = bounds;
		this.timer = new Timer(10, this);
	}

	public void start(ChangeHandler onDone) {

		this.onDone = onDone;

		// If the animation is already running, only the completion handler is replaced and
		// progress is not reset.
		if (!timer.isRunning()) {
			progress = 0;
			timer.restart();
		}

	}

	public void actionPerformed(ActionEvent e) {
		// Progress grows by about 0.0667 per tick, so the final branch runs on roughly the
		// sixteenth tick, once the sum exceeds 1.
		progress += (1.0 / 15);

		if (progress > 1) {
			target.setBounds(bounds);
			timer.stop();
			onDone.handle();
		} else {
			double width = progress * bounds.width;
			double height = progress * bounds.height;
			// For bounds x = 0, width = 100 at progress 0.5: width is 50 and x is 0 + (100 - 50) /
			// 2 = 25, which keeps the box centered.
			double xOrigin = bounds.x + (bounds.width - width) / 2;
			double yOrigin = bounds.y + (bounds.height - height) / 2;

			target.setBounds((int) xOrigin, (int) yOrigin, (int) width, (int) height);
			target.setVisible(true);

		}
	}
}
