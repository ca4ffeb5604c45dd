/*
 * Seat state that pulses the backdrop. On entry it shows the button and the backdrop, then starts
 * a pulse animation and a Swing timer whose ticks copy the animation's current value into the
 * backdrop alpha. On exit it stops both. Its handlers send empty to the reserved state, active to
 * highlight, dimmed to active, pending to dimmed and animated to empty.
 */
package app.seating;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import app.animation.AnimationFactory;
import app.animation.BaseAnimation;

class AnimatedSeatState extends SeatState implements ActionListener {
	private Timer timer;
	private AnimationFactory animationFactory;
	private BaseAnimation animation;

	AnimatedSeatState(Seat seat, AnimationFactory animationFactory) {
		super(seat);
		// 33 ms gives about 30 alpha updates per second, and the timer repeats until exit stops
		// it.
		timer = new Timer(33, this);
		this.animationFactory = animationFactory;
	}

	@Override
	public void enter() {
		seat.setButtonVisible(true);
		seat.setBackdropVisible(true);
		seat.setBackdropAlpha(0);
		animation = animationFactory.pulse();
		animation.start();
		timer.start();
	}

	@Override
	public void exit() {
		animation.stop();
		timer.stop();
	}

	@Override
	public void empty() {
		seat.switchToAnimated();
	}

	@Override
	public void active() {
		seat.switchToHighlight();
	}

	@Override
	public void dimmed() {
		seat.switchToActive();
	}

	@Override
	public void pending() {
		seat.switchToDimmed();
	}

	@Override
	public void animated() {
		seat.switchToEmpty();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		float alpha = (Float) animation.currentValue();
		seat.setBackdropAlpha(alpha);
	}
}
