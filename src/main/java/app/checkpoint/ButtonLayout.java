/*
 * Lays out the single-button view: build sizes the target and adds an 'Add Check Point' button,
 * and each click runs the CheckPointTrigger passed in.
 */
package app.checkpoint;

import java.awt.Rectangle;

class ButtonLayout {
	static final Rectangle windowBounds  = new Rectangle(0, 0, 300, 200);
	static final Rectangle buttonBounds  = new Rectangle(20,  20, 150, 30); // x, y, width, height

	private final ButtonTarget target;
	private final CheckPointTrigger trigger;

	public ButtonLayout(ButtonTarget target, CheckPointTrigger trigger) {
		this.target = target;
		this.trigger = trigger;
	}

	public void build() {
		target.configure(windowBounds);
		target.addButton(buttonBounds, "Add Check Point");
	}

	public void onButtonClicked() {
		trigger.run();
	}
}
