/*
 * Holds the popup text and an auto-close flag on top of BaseController's active state; show and
 * hide switch that state.
 */
package ui.popup;

import app.base.BaseController;
import app.base.VisibilityListener;

public class PopupController extends BaseController {

	private String text;
	private boolean autoClose = true;
	
	public PopupController(VisibilityListener listener, String text) {
		super(listener);
		this.text= text;
		
	}

	public void setText(String text) {
		this.text = text;
		// setText also calls onActivate, so the new text is pushed out at once.
		onActivate();
	}
	
	public String getText() {
		return text;
	}

	public void show() {
		setActive3(true);
	}
	public void hide() {
		setActive3(false);
	}

	public void setAutoClose(boolean autoClose) {
		this.autoClose = autoClose;
	}

	/**
	 * Hides only while auto-close is on, which is the default.
	 */
	public void hideIfAutoClose() {
		if (autoClose) {
			hide();
		}
		
	}

	
	
}
