/*
 * A controller that registers itself through the presenter's onError call when it is built. It
 * sets its active flag to true on show, and to false on hide or refresh.
 */
package app.dialog.cancel;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.ixviren.TorraTroPresenter;

import app.events5.TableViewListener;

public class ToggleableView extends BaseController implements TableViewListener {
	
	public ToggleableView(VisibilityListener listener, TorraTroPresenter presenter) {
		super(listener);
		presenter.onError(this);
	}

	@Override
	public void onShow() {
		setActive3(true);
	}

	@Override
	public void onHide() {
		setActive3(false);
	}

	@Override
	public void onRefresh() {
		setActive3(false);
	}
}
