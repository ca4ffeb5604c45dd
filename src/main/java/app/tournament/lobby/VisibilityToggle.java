package app.tournament.lobby;

import app.base.BaseController;

/**
 * This class handles the visibility of the player list panel.
 */
public class VisibilityToggle extends BaseController {

	/** Determines whether the player list is displayed. */
	private boolean visible;


	/**
	 * Tells whether this element is visible and operational.
	 * 
	 * @return <code>true</code> if this element is visible and operational,
	 *         <code>false</code> otherwise.
	 */
	@Override
	public boolean isActive() {
		// The value starts false, so the element reports inactive until setVisible(true) is
		// called.
		return this.visible;
	}

	
	/**
	 * Toggles the visibility of this element and notifies all listeners for the
	 * respective change.
	 * 
	 * @param visible The new visibility status.
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
		// Runs on every call, even when the value did not change. The field is set first so that
		// code reached from here reads the new value through isActive().
		onActivate();
	}

}
