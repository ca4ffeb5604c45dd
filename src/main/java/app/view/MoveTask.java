/*
 * A Runnable that places an ImagePanel at a point fixed when the task is built.
 */
package app.view;

import app.tabs.buttons.ImagePanel;

import java.awt.Point;

class MoveTask implements Runnable {

	final ImagePanel component;

	final Point target;

	final MoveAnimator owner;

	MoveTask(MoveAnimator owner, ImagePanel component, Point target) {
		this.owner = owner;
		this.component = component;
		this.target = target;
	}

	public void run() {
		component.setLocation(target);
	}

}
