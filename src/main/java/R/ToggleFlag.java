/*
 * Controller state whose enabled flag starts false and that no method here changes.
 */
package R;

import app.base.BaseController;
import app.base.VisibilityListener;

public class ToggleFlag extends BaseController {

	private boolean enabled = false;

	public ToggleFlag(VisibilityListener listener) {
		super(listener);
	}

	public boolean isEnabled() {
		return enabled;
	}
}
