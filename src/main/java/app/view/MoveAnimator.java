/*
 * Builds a timeline that slides an ImagePanel from one point to another, with a duration argument
 * of 350, and plays it through the shared AnimationRunner. Callers can also pause, stop or cancel
 * that runner.
 */
package app.view;

import app.animation.AnimationFactory;
import app.animation.AnimationRunner;
import app.animation.AnimationTimeline;
import app.tabs.buttons.ImagePanel;

import java.awt.Point;

public class MoveAnimator {

	private final AnimationFactory animator;

	private final AnimationRunner listener;

	public MoveAnimator(AnimationFactory animator, AnimationRunner listener) {
		this.animator = animator;
		this.listener = listener;
	}

	public void animate(ImagePanel component, Point from, Point to) {
		AnimationTimeline animation = createAnimation(component, from, to);
		listener.play(animation);
	}

	private AnimationTimeline createAnimation(ImagePanel component, Point from, Point to) {
		// The timeline's MoveTask is given from, not to, as its target. When it runs is up to
		// AnimationTimeline.
		AnimationTimeline result = new AnimationTimeline(new MoveTask(this, component, from));
		// Animate dealer button
		AnimationFactory factory = animator;
		ComponentPositioner positioner = new ComponentPositioner(component);
		result.addAnimation(factory.timedPointMove(from, to, 350), positioner);
		return result;
	}

	/**
	 * Disabling both pauses and stops the runner. Enabling only clears the pause.
	 */
	public void setEnabled(boolean enabled) {
		listener.setPaused(!enabled);
		if (!enabled) {
			listener.stop();
		}
	}

	public void cancel() {
		listener.stop();
	}

}
