/*
 * Three states, and only WORKING reports isEnabled as true.
 */
package app.persist;

enum WorkState {

	UNINITIALIZED(false),
	WORKING(true),
	NOT_WORKING(false);

	private boolean enabled;

	private WorkState(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
