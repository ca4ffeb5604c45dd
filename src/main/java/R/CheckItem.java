/*
 * Holds a fixed label and an enabled flag that starts true and that no method here changes; select
 * activates the controller.
 */
package R;

import app.base.BaseController;
import app.base.VisibilityListener;

public class CheckItem extends BaseController {

	private String label;
	private boolean enabled;

	public CheckItem(VisibilityListener listener, String label) {
		super(listener, null);
		this.label = label;
		this.enabled = true;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void select() {
		setActive3(true);
	}

	public String getLabel() {
		return label;
	}
}
